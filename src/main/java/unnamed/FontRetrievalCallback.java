/*
 * Passes a loaded typeface, together with the weak reference given at construction, back to the
 * owning text helper. A failed load never reaches the owner.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

/**
 * Font retrieval callback.
 */
public class FontRetrievalCallback extends ResourcesCompat.FontCallback {

    /**
     * Held only weakly, so the callback does not keep the referenced object alive while the font
     * loads.
     */
    public final WeakReference reference;
    public final AppCompatTextHelper owner;


    public FontRetrievalCallback(AppCompatTextHelper owner,
                          final WeakReference ref) {
        this.owner = owner;
        reference = ref;
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface) {
        owner.a(this.reference, typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // ignore
    }

}
