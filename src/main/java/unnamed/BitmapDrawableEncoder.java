/*
 * Saves a BitmapDrawable through a Bitmap encoder. The drawable's bitmap is wrapped as a pooled
 * bitmap resource and handed on, and option-dependent choices are left to the same encoder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;

import java.io.File;

public class BitmapDrawableEncoder implements ResourceFactory<BitmapDrawable> {
  public final BitmapPool bitmapPool;
  public final ResourceFactory<Bitmap> bitmapEncoder;

  public BitmapDrawableEncoder(BitmapPool bitmapPool, ResourceFactory<Bitmap> bitmapEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
  }

  /**
   * 取出BitmapDrawable中的Bitmap, 交给Bitmap编码器写入文件
   */
  @Override
  public boolean encode(@NonNull DecodedResource<BitmapDrawable> resource, @NonNull File file, @NonNull Options options) {
    // The drawable is unwrapped on every call and re-wrapped in a new BitmapResource tied to the
    // shared pool, so the bitmap encoder only ever sees plain bitmaps.
    return bitmapEncoder.encode(
        new BitmapResource(resource.get().getBitmap(), bitmapPool), file, options);
  }

  @Override
  public DataSource2 create(@NonNull Options options) {
    // Returns exactly what the bitmap encoder reports for these options.
    return bitmapEncoder.create(options);
  }
}
