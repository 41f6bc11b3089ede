/*
 * Satisfies Glide's Downsampler.DecodeCallbacks with empty bodies, for decodes that need no extra
 * step on bounds or on the finished bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

public class NoOpDecodeCallbacks implements Downsampler.DecodeCallbacks {
  @Override
  public void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) {
    // Do nothing.
  }

  @Override
  public void onObtainBounds() {
    // Do nothing.
  }
}
