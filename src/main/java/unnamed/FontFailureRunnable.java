/*
 * Runnable that reports a font load failure by passing the stored result code to the callback's
 * onFontRetrievalFailed. It does this on whatever thread runs it.
 */
package unnamed;

import android.support.v4.content.res.ResourcesCompat;

public class FontFailureRunnable implements Runnable {
    public final ResourcesCompat.FontCallback callback;
    public final int result;

    public FontFailureRunnable(ResourcesCompat.FontCallback callback, int result) {
        this.callback = callback;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.onFontRetrievalFailed(this.result);
    }
}
