/*
 * Adapts a Glide Encoder to DiskCache.Writer: the data and options are captured at construction,
 * and when the cache asks for a write that data is encoded into the given file.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class EncoderDiskWriter<DataType> implements DiskCache.Writer {
  public final Encoder<DataType> encoder;
  public final DataType data;
  public final Options options;

  public EncoderDiskWriter(Encoder<DataType> encoder, DataType data, Options options) {
    this.encoder = encoder;
    this.data = data;
    this.options = options;
  }

  /**
   * The encoder's boolean is returned as is, so false tells the disk cache the write failed.
   */
  @Override public boolean write(@NonNull File file) {
    return encoder.encode(data, file, options);
  }
}
