package unnamed;

import android.content.Context;

import com.sydania.ui.component.cta.CTA;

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
     * Never empty, because CTAView takes a card from it by index. The types without a card list of
     * their own (the error, knowledge, insight and out-of-office states) show the empty-state
     * card, which has no button.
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
            default:
                return new EmptyStateList(context);
        }
    }
}
