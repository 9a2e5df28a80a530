package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

/**
 * An interface for a pool that allows users to reuse {@link Bitmap} objects.
 * 对bitmap对象进行复用
 */
public interface BitmapPool2 {
  /**
   * 移除并返回最后一个Bitmap
   */
  @Nullable
  Bitmap removeLast();

  /**
   * 将Bitmap放入池中
   */
  void put( Bitmap bitmap);

  /**
   * 按宽、高和配置从池中获取Bitmap
   */
  @Nullable
  Bitmap get(int width, int height, Bitmap.Config config);

  /**
   * getKey and keyFor must agree for the same width, height and config, or put and get never
   * match.
   */
  String getKey(int width, int height, Bitmap.Config config);

  String keyFor( Bitmap bitmap);

  int sizeOf( Bitmap bitmap);
}
