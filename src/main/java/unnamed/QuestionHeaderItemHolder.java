package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydania.model.question.QuestionItem;
import com.sydania.ui.questions.adapter.QuestionsAdapter;

/**
 * The "answer all" row above the questions. A tap opens the whole package of open questions.
 */
public class QuestionHeaderItemHolder extends RecyclerView.ViewHolder {
    public Context context;

    public QuestionHeaderItemHolder(Context context, final QuestionsAdapter adapter, View itemView) {
        super(itemView);
        this.context = context;
        // The position is read when the click happens, so a moved row reports where it is now.
        itemView.setOnClickListener(v -> adapter.onSelected(getAdapterPosition()));
    }

    /**
     * The row's layout is fixed; nothing in it depends on the package.
     */
    public void bind(QuestionItem data) {
    }
}
