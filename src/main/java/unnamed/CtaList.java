/*
 * Builds a fixed list of four call-to-action cards, in display order, each from an image name,
 * string resource ids and an action key.
 */
package unnamed;

import android.content.Context;

import com.andfrankly.app.R;

import java.util.ArrayList;

public final class CtaList extends ArrayList<CtaCard> {
    public final Context context;

    public CtaList(Context context) {
        this.context = context;
        add(CtaCardFactory.create(context, "2_1_Blog.png", R.string.cta_6_title, R.string.cta_6_subtitle, R.string.cta_6_button, "open_blog"));
        add(CtaCardFactory.create(context, "2_2_Blooming.png", R.string.cta_7_title, R.string.cta_7_subtitle, R.string.cta_7_button, "open_insight"));
        // These last two cards pass 0 as the button text resource, together with the "no_action"
        // key.
        add(CtaCardFactory.create(context, "2_3_Apple.png", R.string.cta_8_title, R.string.cta_8_subtitle, 0, "no_action"));
        add(CtaCardFactory.create(context, "2_4_Magnifier.png", R.string.cta_9_title, R.string.cta_9_subtitle, 0, "no_action"));
    }
}
