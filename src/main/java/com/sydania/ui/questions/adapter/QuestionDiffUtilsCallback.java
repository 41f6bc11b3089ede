/*
 * Tells DiffUtil how two snapshots of question list items relate, so RecyclerView can animate only
 * what changed. Both checks look only at each item's type and its first data element, cast to
 * BoostedQuestion. Identity comes from that question's id, and contents come from a fixed set of
 * its fields.
 */
package com.sydania.ui.questions.adapter;

import android.support.v7.util.DiffUtil;

import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;

import java.util.List;

public class QuestionDiffUtilsCallback extends DiffUtil.Callback {

    /**
     * Both lists are kept by reference and read by position during the diff.
     */
    public final List<QuestionItem> oldItems;
    public final List<QuestionItem> newItems;

    public QuestionDiffUtilsCallback(List<QuestionItem> oldItems, List<QuestionItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * Two items are the same when their types match and their first questions share an id. If
     * either item has null data or a null first element, this returns false, so DiffUtil treats
     * the pair as a removal plus an insertion. An empty data list makes get(0) throw.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        QuestionItem oldItem = oldItems.get(oldItemPosition);
        QuestionItem newItem = newItems.get(newItemPosition);

        return oldItem.getType() == newItem.getType()
                && oldItem.getData() != null
                && newItem.getData() != null
                && oldItem.getData().get(0) != null
                && newItem.getData().get(0) != null
                && ((BoostedQuestion) oldItem.getData().get(0)).getId() == ((BoostedQuestion) newItem.getData().get(0)).getId();

    }

    /**
     * Checked only after areItemsTheSame is true. State and question text are compared with
     * equals; reanswerable, reanswer time and answered-by are compared with ==. Any difference
     * makes DiffUtil rebind that row.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        QuestionItem oldItem = oldItems.get(oldItemPosition);
        QuestionItem newItem = newItems.get(newItemPosition);

        return oldItem.getType() == newItem.getType()
                && oldItem.getData() != null
                && newItem.getData() != null
                && oldItem.getData().get(0) != null
                && newItem.getData().get(0) != null

                && ((BoostedQuestion) oldItem.getData().get(0)).getState().equals(
                ((BoostedQuestion) newItem.getData().get(0)).getState())

                && ((BoostedQuestion) oldItem.getData().get(0)).getQuestion().equals(
                ((BoostedQuestion) newItem.getData().get(0)).getQuestion())

                && ((BoostedQuestion) oldItem.getData().get(0)).isReanswerable() ==
                ((BoostedQuestion) newItem.getData().get(0)).isReanswerable()

                && ((BoostedQuestion) oldItem.getData().get(0)).getReanswerTime() ==
                ((BoostedQuestion) newItem.getData().get(0)).getReanswerTime()

                && ((BoostedQuestion) oldItem.getData().get(0)).getAnsweredBy() ==
                ((BoostedQuestion) newItem.getData().get(0)).getAnsweredBy();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }
}
