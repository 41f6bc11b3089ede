package unnamed;

import android.content.Context;

import com.andfrankly.app.R;
import com.sydania.ui.component.cta.CTA;

import java.util.Collections;
import java.util.List;

/**
 * Builds the cards CTAView picks from, one list per CTA type. CTAView shows one card of the list,
 * changing daily.
 */
public final class CtaCardFactory {

    /**
     * The texts are read from the string resources; a button string of 0 means no button.
     */
    public static CtaCard create(Context context, String image, int titleRes, int subtitleRes, int buttonRes, String action) {
        return new CtaCard(image,
                context.getString(titleRes),
                context.getString(subtitleRes),
                buttonRes == 0 ? "" : context.getString(buttonRes),
                action);
    }

    /**
     * Never empty, because CTAView takes a card from it by index. The error cards carry the refresh
     * their tabs handle, the out-of-office and first-time cards the actions
     * QuestionTabFragment.onCTAClick handles; the other types without a card list of their own show
     * the empty-state card, which has no button.
     */
    public static List<CtaCard> getCards(Context context, String type) {
        switch (type) {
            case CTA.QUESTION_ALL_ANSWERED:
            case CTA.QUESTION_ALL_ANSWERED_IGNORE_RECOMMENDATION:
                return new CtaCardList(context);
            case CTA.QUESTION_EMPTY_LIST:
                return new CtaList(context);
            case CTA.QUESTION_ALL_LOCKED:
            case CTA.QUESTION_WAIT_FOR_OPENING:
                return new CtaItemList2(context);
            case CTA.QUESTION_ERROR:
            case CTA.INSIGHT_ERROR:
            case CTA.KNOWLEDGE_ERROR:
                return Collections.singletonList(create(context, "4_6_Empty.png", R.string.cta_error_title, R.string.cta_error_subtitle, R.string.cta_error_button, CTA.ACTION_REFRESH));
            case CTA.INSIGHT_QUESTION:
                return Collections.singletonList(create(context, "1_1_Thinker.png", R.string.cta_insight_question_title, R.string.cta_insight_question_subtitle, 0, CTA.ACTION_EMPTY));
            case CTA.OUT_OF_OFFICE:
                return Collections.singletonList(create(context, "3_1_Yoga.png", R.string.cta_out_of_office_title, R.string.cta_out_of_office_subtitle, R.string.cta_out_of_office_button, CTA.ACTION_DISABLE_OUT_OFFICE));
            case CTA.QUESTION_FIRST_TIME_QUESTIONS:
                return Collections.singletonList(create(context, "1_3_Lightbulb.png", R.string.cta_first_time_title, R.string.cta_first_time_subtitle, R.string.cta_first_time_button, CTA.ACTION_ANSWER_FIRST_TIME_QUESTIONS));
            default:
                return new EmptyStateList(context);
        }
    }
}
