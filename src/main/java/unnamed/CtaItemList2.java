/*
 * Fixed list of three call-to-action cards, built at construction from image file names, string
 * resources and an action tag, kept in insertion order.
 */
package unnamed;

import android.content.Context;

import com.andfrankly.app.R;

import java.util.ArrayList;

public final class CtaItemList2 extends ArrayList<CtaCard> {
    public final Context context;

    public CtaItemList2(Context context) {
        this.context = context;
        // The first card passes 0 instead of a button string resource, paired with the "no_action"
        // tag.
        this.add(CtaCardFactory.create(this.context, "3_1_Yoga.png", R.string.cta_10_title, R.string.cta_10_subtitle, 0, "no_action"));
        this.add(CtaCardFactory.create(this.context, "3_2_Lock.png", R.string.cta_11_title, R.string.cta_11_subtitle, R.string.cta_11_button, "open_feedback"));
        this.add(CtaCardFactory.create(this.context, "3_3_Hourglass.png", R.string.cta_12_title, R.string.cta_12_subtitle, R.string.cta_12_button, "open_feedback"));
    }
}
