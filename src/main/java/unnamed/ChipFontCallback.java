/*
 * Reacts to an asynchronous font load for a chip drawable by flagging the drawable, recomputing
 * its size and redrawing it.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.design.chip.ChipDrawable;
import android.support.v4.content.res.ResourcesCompat;

public class ChipFontCallback extends ResourcesCompat.FontCallback {
	public final ChipDrawable chipDrawable;

	public ChipFontCallback(ChipDrawable drawable) {
		chipDrawable = drawable;
	}

	@Override
	public void onFontRetrieved(@NonNull Typeface typeface) {
		// The static call with true comes before the size change and redraw so that they run after
		// it.
		ChipDrawable.a(this.chipDrawable, true);
		this.chipDrawable.onSizeChange();
		this.chipDrawable.invalidateSelf();
	}

	@Override
	public void onFontRetrievalFailed(int reason) {}
}
