/*
 * A list of call-to-action cards filled in the constructor with four fixed entries. Each is built
 * by CtaCardFactory.create from an image file name, title and subtitle strings, a button string
 * and an action key.
 */
package unnamed;

import android.content.Context;

import com.andfrankly.app.R;

import java.util.ArrayList;

public final class CtaCardList
  extends ArrayList<CtaCard>
{
  public final Context context;
  
  public CtaCardList(Context context)
  {
    this.context = context;
    add(CtaCardFactory.create(this.context, "1_1_Thinker.png", R.string.cta_1_title, R.string.cta_1_subtitle, R.string.cta_1_button, "open_insight"));
    // Only the first card gets a button and the open_insight action; the other three pass 0 for
    // the button and no_action.
    add(CtaCardFactory.create(this.context, "1_2_Nails.png", R.string.cta_2_title, R.string.cta_2_subtitle, 0, "no_action"));
    add(CtaCardFactory.create(this.context, "1_3_Lightbulb.png", R.string.cta_3_title, R.string.cta_3_subtitle, 0, "no_action"));
    add(CtaCardFactory.create(this.context, "1_4_Flower.png", R.string.cta_4_title, R.string.cta_4_subtitle, 0, "no_action"));
  }
}
