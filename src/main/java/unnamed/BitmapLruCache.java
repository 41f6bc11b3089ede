/*
 * LRU cache of bitmaps keyed by string in which each entry is weighed by its pixel byte count, so
 * maxSize is a byte budget.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapLruCache extends LruCache<String, Bitmap> {
    public final com.bytedance.sdk.adnet.a.a cache;

    public BitmapLruCache(com.bytedance.sdk.adnet.a.a cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

    @Override
    public int sizeOf(String key, Bitmap value) {
        return bitmapSize(key, value);
    }

    public int bitmapSize(String key, Bitmap value) {
        // For example, a 100x100 ARGB_8888 bitmap has 400 row bytes and so weighs 40000.
        return value.getRowBytes() * value.getHeight();
    }
}
