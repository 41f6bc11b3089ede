package unnamed;

import com.sydania.model.question.QuestionItem;
import com.sydania.ui.component.cta.CTA;
import com.sydania.ui.questions.adapter.QuestionsAdapter;

import java.util.ArrayList;

/**
 * The question list while there is nothing to list: one card of the given CTA type, as high as
 * the list (height, in pixels).
 */
public final class CtaQuestionList extends ArrayList<QuestionItem> {
    public final QuestionsAdapter adapter;

    public CtaQuestionList(QuestionsAdapter adapter, String style, int height) {
        this.adapter = adapter;
        add(new QuestionItem(CTA.load(style).height(height)));
    }
}
