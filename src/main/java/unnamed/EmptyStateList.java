/*
 * A list that starts with one empty-state card, built from an image name, title and subtitle
 * resources, 0 and a no-action tag.
 */
package unnamed;

import android.content.Context;

import com.andfrankly.app.R;

import java.util.ArrayList;

public final class EmptyStateList extends ArrayList<CtaCard> {
	public final Context context;

	public EmptyStateList(Context context) {
		this.context = context;
		this.add(CtaCardFactory.create(this.context, "4_6_Empty.png", R.string.cta_23_title, R.string.cta_23_subtitle, 0, "no_action"));
	}

}
