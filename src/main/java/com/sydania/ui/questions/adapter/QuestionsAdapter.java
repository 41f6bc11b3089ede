/*
 * Feeds the questions RecyclerView and handles taps on its rows. Each QuestionItem's type picks
 * one of three holders. A tap goes through onSelected, which uses the first question's state to do
 * nothing, offer a reanswer dialog, or call preloadAndOpen. preloadAndOpen moves the item's status
 * from prepared or failed to loading and starts Picasso fetches for the collectors' images. When
 * no images are needed, openQuestionItem marks the item ready and tells the item click listener at
 * once.
 */
package com.sydania.ui.questions.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andfrankly.app.R;
import com.sydania.model.question.BoostedQuestion;
import com.sydania.model.question.QuestionItem;
import com.sydania.tools.analytics.FranklyAnalytics;
import com.sydania.ui.base.dialog.BaseDialog;
import com.sydania.ui.component.cta.CTAListener;
import com.sydania.ui.questions.dialog.ReanswerQuestionDialog;
import com.jalnorio.frankly.fragment.collectors.BaseCollectorFragment;
import com.jalnorio.frankly.fragment.collectors.CollectorFragmentFactory;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePreloadCallback;
import unnamed.PickAreaViewHolder;
import unnamed.QuestionHeaderItemHolder;
import unnamed.CtaQuestionList;
import unnamed.ReanswerDialogListener;

/**
 * The class provides building recyclerView and handling user actions.
 */

public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating rows and logging analytics, and as the activity that hosts the reanswer
     * dialog, so it must be an AppCompatActivity for that dialog to show.
     */
    public Context context;
    /**
     * The constructor, updateData and setData all store the caller's list itself, so the adapter
     * and the caller share one list object.
     */
    public List<QuestionItem> items = new ArrayList<>();
    /**
     * Image resources are read from R.array.question_images once in the constructor and handed to
     * every question row holder.
     */
    public TypedArray imageTypes;

    /**
     * When false, onSelected ignores every tap; setData and updateData set it back to true.
     */
    public boolean clickable = true;

    public static OnItemClickListener getItemClickListener(QuestionsAdapter adapter) {
        return adapter.itemClickListener;
    }

    /**
     * openQuestionItem checks this for null, but notifyPickTouched calls it directly, so pick
     * touches require it to be set.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Number of image fetches started by the latest preloadAndOpen; it is one field shared by all
     * items, so a later preload overwrites it.
     */
    public int imageCount = 0;
    public CTAListener ctaListener;

    public QuestionsAdapter(Context context,
                            List<QuestionItem> items,
                            OnItemClickListener itemClickListener,
                            CTAListener ctaListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.ctaListener = ctaListener;
        imageTypes = context.getResources().obtainTypedArray(R.array.question_images);
    }

    public static Context getContext(QuestionsAdapter adapter) {
        return adapter.context;
    }

    /**
     * Static entry to openQuestionItem with the same effect.
     */
    public static void openQuestionItemOf(QuestionsAdapter adapter, int position, QuestionItem questionItem) {
        adapter.openQuestionItem(position, questionItem);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public QuestionItem getItem(int questionClickPosition) {
        return items.get(questionClickPosition);
    }

    public List<QuestionItem> getItems() {
        return items;
    }

    /**
     * Searches only QUESTION_ITEM items. Returns the first match, or -1 when none matches. id must
     * not be null, because intValue() unboxes it.
     */
    public int getPositionById(Integer id) {
        for (QuestionItem i : items) {
            if (i.getType() == QuestionItem.QUESTION_ITEM
                    && i.getData() != null
                    && ((BoostedQuestion) i.getData().get(0)).getId() == id.intValue()) {
                // indexOf searches again from the start using equals, so it returns the first item
                // equal to the match.
                return items.indexOf(i);
            }
        }
        return -1;
    }


    public interface OnItemClickListener {

        void onPickTouched(int position, boolean isTouched, int touchY);

        void openQuestion(int position);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so onCreateViewHolder must handle every type that
        // can appear in the list.
        return items.get(position).getType();
    }

    /**
     * View types QUESTION_ITEM, QUESTION_PACKAGE and QUESTION_CTA each map to one holder class. Any
     * other type throws, so onBindViewHolder never sees a holder of another type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case QuestionItem.QUESTION_ITEM: {
                holder = new PickAreaViewHolder(context, imageTypes, this, LayoutInflater.from(context).inflate(R.layout.view_question_item, parent, false));
                break;
            }
            case QuestionItem.QUESTION_PACKAGE: {
                holder = new QuestionHeaderItemHolder(context, this, LayoutInflater.from(context).inflate(R.layout.view_question_header_item, parent, false));
                break;
            }
            case QuestionItem.QUESTION_CTA: {
                holder = new QuestionCTAHolder(this, LayoutInflater.from(context).inflate(R.layout.view_question_header, parent, false));
                break;
            }
            default:
                throw new RuntimeException("specify type of QuestionItem");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuestionItem data = items.get(position);

        // Switches on the holder's type rather than the item's; the two agree because RecyclerView
        // binds a holder only to a position of the view type it was created for.
        switch (holder.getItemViewType()) {
            case QuestionItem.QUESTION_ITEM: {
                PickAreaViewHolder pickVH = (PickAreaViewHolder) holder;
                pickVH.bindQuestionItem(data);
                break;
            }
            case QuestionItem.QUESTION_PACKAGE: {
                QuestionHeaderItemHolder qHeaderVH = (QuestionHeaderItemHolder) holder;
                qHeaderVH.bind(data);
                break;
            }
            case QuestionItem.QUESTION_CTA: {
                QuestionCTAHolder qHeaderVH = (QuestionCTAHolder) holder;
                qHeaderVH.bind(data);
                break;
            }
        }
    }

    /**
     * Task: open collector fragment for the question that user selected.
     *
     * @param position is position of question item in recyclerView.
     */
    public void onSelected(int position) {
        // Taps while not clickable, and positions outside the list, are ignored, so an
        // out-of-range position never reaches get.
        if (!clickable || position < 0 || position >= items.size()) {
            return;
        }

        QuestionItem questionItem = items.get(position);

        if (questionItem.getType() == QuestionItem.QUESTION_ITEM) {
            // Only the first question of the item decides what a tap does.
            BoostedQuestion question = questionItem.getData().get(0);

            // A state not listed below matches no case and, like future, does nothing.
            switch (question.getState()) {
                case "future": {
                    break;
                }
                case "partially":
                case "past unanswered":
                case "unanswered": {
                    preloadAndOpen(position, questionItem);
                    break;
                }
                case "answered":
                case "past answered": {
                    // Answered questions that cannot be reanswered ignore the tap. The dialog's
                    // listener is built with this adapter and the tapped position.
                    if (question.isReanswerable()) {
                        BaseDialog reanswerQuestionDialog = ReanswerQuestionDialog.prepare(new ReanswerDialogListener(this, position));
                        // The cast means this path needs the adapter to be built with an
                        // AppCompatActivity as its context.
                        reanswerQuestionDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), ReanswerQuestionDialog.TAG);

                        FranklyAnalytics.log(context, "open_screen",
                                new Pair<String, String>("screen_name", "questions_reanswer_screen"));
                    }

                    break;
                }
            }

        } else if (questionItem.getType() == QuestionItem.QUESTION_PACKAGE) {
            // Package rows log an analytics event and then take the same preload path as a single
            // question.
            FranklyAnalytics.log(context, "answer_all_questions", new Pair<String, String>("origin", "questions_list"));
            preloadAndOpen(position, questionItem);
        }

    }

    /**
     * Unlike setData, this does not notify RecyclerView, so the caller must notify, for example
     * through a DiffUtil result. clear() first empties the old list object, which also empties it
     * for any other holder of that list.
     */
    public void updateData(List<QuestionItem> data) {
        items.clear();
        items = data;
        clickable = true;
    }

    /**
     * Set data to show in card list and update UI.
     */
    public void setData(List<QuestionItem> data) {
        items.clear();
        items = data;
        clickable = true;
        notifyDataSetChanged();
    }

    public void showError(String style, int error) {
        // Replaces the whole list with a CtaQuestionList built from the style and error code, then
        // refreshes through setData.
        setData(new CtaQuestionList(this, style, error));
    }

    /**
     * Notify pick on the Y coordinate and call onPickTouched callback.
     *
     * @param position  is position of question item in recyclerView.
     * @param isTouched is true if the user is touching the pick area.
     * @param pickArea  is a picking area.
     */
    public void notifyPickTouched(int position, boolean isTouched, View pickArea) {
        // Reports the top edge of the pick area in screen coordinates. location[1] is y; x in
        // location[0] is not used.
        int[] location = new int[2];
        pickArea.getLocationOnScreen(location);
        int yCoordinate = location[1];
        itemClickListener.onPickTouched(position, isTouched, yCoordinate);
    }

    public CTAListener getCtaListener() {
        return ctaListener;
    }

    /**
     * QUESTION_READY is set before notifyItemChanged, so the rebind already sees the opened state.
     * Opening the question is skipped when no listener is set.
     */
    public final void openQuestionItem(int position, QuestionItem questionItem) {
        questionItem.setQuestionStatus(QuestionItem.QUESTION_READY);
        notifyItemChanged(position);
        if (itemClickListener != null) {
            itemClickListener.openQuestion(position);
        }
    }

    /**
     * Preloads the question assets and then opens the question with its collectors.
     */
    public final void preloadAndOpen(int position, QuestionItem item) {
        // Status acts as a small state machine. PREPARED or FAILED becomes LOADING and goes on to
        // load. LOADING returns, so a second tap does not start duplicate fetches. READY opens at
        // once. Any other status loads without changing status.
        switch (item.getQuestionStatus()) {
            case QuestionItem.QUESTION_PREPARED:
            case QuestionItem.QUESTION_FAILED: {
                // Setting LOADING before notifyItemChanged lets the row rebind in its loading
                // state.
                item.setQuestionStatus(QuestionItem.QUESTION_LOADING);
                notifyItemChanged(position);
                break;
            }
            case QuestionItem.QUESTION_LOADING: {
                return;
            }
            case QuestionItem.QUESTION_READY: {
                openQuestionItem(position, item);
                return;
            }
        }

        List<String> imagesToLoad = new ArrayList<>();
        // Collects image URLs from the collector fragment each question would open; first-login
        // questions are skipped.
        for (BoostedQuestion question : item.getData()) {
            if (question.isFirstLoginQuestion()) {
                continue;
            }
            BaseCollectorFragment f = CollectorFragmentFactory.getInstance(question);
            if (f.getImagesToLoad() != null) {
                imagesToLoad.addAll(f.getImagesToLoad());
            }
        }

        // For example, two questions whose collectors list 2 and 3 images give imageCount 5 and
        // five fetches. A URL listed twice is fetched and counted twice.
        imageCount = imagesToLoad.size();

        if (imagesToLoad.size() > 0) {
            for (String imgUrl : imagesToLoad) {
                // Each fetch gets a callback holding this adapter, the position and the item; the
                // question is not opened here when images are needed.
                Picasso.get().load(imgUrl).fetch(new ImagePreloadCallback(this, position, item));
            }
        } else {
            // No images are needed, so the question opens right away with no fetch.
            openQuestionItem(position, item);
        }
    }


}
