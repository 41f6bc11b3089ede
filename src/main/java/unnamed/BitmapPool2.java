/*
 * Declares a bitmap pool: putting bitmaps in, taking one by width, height and config, removing the
 * last one, sizing them and building log strings; get and removeLast may return null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

public interface BitmapPool2 {
    int getSize(Bitmap bitmap);

    void put(Bitmap bitmap);

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();


    String logBitmap(Bitmap bitmap);

    String logBitmap(int width, int height, Bitmap.Config config);
}
