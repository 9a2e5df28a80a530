package unnamed;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * A class for controlling the display of frames of an animated image.
 */
public interface GifDecoder {

  /**
   * Provides {@link android.graphics.Bitmap}s and arrays to {@link GifDecoder}.
   */
  interface BitmapProvider {

    /**
     * 获取指定宽高和像素类型的 {@link Bitmap}
     */
    @NonNull
    Bitmap obtain(int width, int height, @NonNull Bitmap.Config config);

    /**
     * 将一个{@link Bitmap}返回给 {@link BitmapProvider}
     *
     * @param bitmap 被回收的Bitmap
     */
    void release(@NonNull Bitmap bitmap);

    /**
     * 获取一个指定大小的byte数组
     *
     * @param size {@code byte[]} 的大小
     * @return 返回数据大小为 'size' 的 {@code byte[]}
     */
    @NonNull
    byte[] obtainByteArray(int size);

    /**
     * 释放一个byte数组
     *
     * @param data 释放数据
     */
    void release(@NonNull byte[] data);

    /**
     * 获取一个int数组
     *
     * @param size int数组的大小
     */
    @NonNull
    int[] obtainIntArray(int size);

    /**
     * 释放一个int数组
     *
     * @param data int Array 释放int数组
     */
    void release(@NonNull int[] data);
  }

  /**
   * Read-only views of the decoder's playback state.
   */
  int getFrameCount();

  int getCurrentFrameIndex();

  void resetFrames();

  int getLoopCount();

  int getFrameDelay();

  /**
   * Returns the buffer holding the encoded image data.
   */
  @NonNull ByteBuffer getData();


  /** 设置Bitmap的像素类型 */
  void setDefaultConfig(@NonNull Bitmap.Config config);

  void advance();

  /**
   * May return null, so callers must check before drawing the frame.
   */
  @Nullable
  Bitmap getNextFrame();

  void clear();
}
