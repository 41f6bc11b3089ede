/*
 * Constant state carrying changing-configuration and flag values; the copy constructor takes both
 * from another state, or leaves them at zero when given null, and newDrawable builds a zae from
 * this state.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zae;

public final class DrawableState extends Drawable.ConstantState {
    public int changingConfigurations;
    public int flags;

    public DrawableState(DrawableState drawableState) {
        if (drawableState != null) {
            this.changingConfigurations = drawableState.changingConfigurations;
            this.flags = drawableState.flags;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new zae(this);
    }
}
