package unnamed;

import com.squareup.picasso.Callback;
import com.sydania.model.question.QuestionItem;
import com.sydania.ui.questions.adapter.QuestionsAdapter;

/**
 * One image fetched ahead of opening a question. The question opens when the last of its images
 * has arrived. A failed image marks the row failed instead, so its error view offers a retry;
 * the count then never reaches zero for this round.
 */
public final class ImagePreloadCallback implements Callback {
    public final QuestionsAdapter adapter;
    public final int position;
    public final QuestionItem item;

    public ImagePreloadCallback(QuestionsAdapter adapter, int position, QuestionItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        if (--adapter.imageCount == 0) {
            QuestionsAdapter.openQuestionItemOf(adapter, position, item);
        }
    }

    @Override
    public void onError(Exception e) {
        item.setQuestionStatus(QuestionItem.QUESTION_FAILED);
        adapter.notifyItemChanged(position);
    }
}
