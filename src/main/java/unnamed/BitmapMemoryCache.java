/*
 * LruCache of a.a_2 containers where each entry's size is the bytes it holds: the bitmap of a
 * BitmapDrawable in field a plus the length of array b. Evicted entries have both fields nulled,
 * so the cache no longer keeps their data reachable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.bytedance.sdk.openadsdk.f.a.a;

/**
 * 内存缓存
 */
public class BitmapMemoryCache extends LruCache<String, a.a_2> {
    public final a imageLoader;

    public BitmapMemoryCache(a imageLoader, int maxSize) {
        super(maxSize);
        this.imageLoader = imageLoader;
    }

    /**
     * Example: a 100x100 ARGB_8888 bitmap gives 40000 bytes, and a b of length 500 raises that to
     * 40500. A non-bitmap drawable with no b gives 0, so LruCache's default of 1 is used instead.
     */
    public int calculateSize(String key, a.a_2 bitmapContainer) {
        int bitmapSize = 0;
        // 用getByteCount计算bitmap数据的大小
        Drawable drawable = bitmapContainer.a;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmapSize = null == bitmap ? 0 : bitmap.getByteCount();
        }
        int gifSize = null == bitmapContainer.b ? 0 : bitmapContainer.b.length;
        bitmapSize += gifSize;
        // 计算不出大小时使用框架默认
        if (bitmapSize == 0) return super.sizeOf(key, bitmapContainer);
        else return bitmapSize;
    }

    @Override
    public int sizeOf(String key, a.a_2 value) {
        return calculateSize(key, value);
    }

    @Override
    public void entryRemoved(boolean evicted, String key, a.a_2 oldValue, a.a_2 newValue) {
        releaseEntry(evicted, key, oldValue, newValue);
    }

    public void releaseEntry(boolean evicted, String key, a.a_2 oldValue, a.a_2 newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        // Only evictions clear the container, so entries removed explicitly or replaced by put
        // keep their fields.
        if (evicted && oldValue != null) {
            oldValue.b = null;
            oldValue.a = null;
        }
    }
}
