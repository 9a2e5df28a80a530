/*
 * Decodes one frame of a video, supplied as a ParcelFileDescriptor, an AssetFileDescriptor or any
 * type with its own DataSetter, into a Bitmap resource wrapped with the bitmap pool. Each decode
 * reads the target time and frame-selection option, creates a fresh MediaMetadataRetriever through
 * the factory, lets the DataSetter attach the source, grabs a frame and releases the retriever in
 * finally. The factory is injectable for tests, and the static helpers pick the DataSetter
 * matching the descriptor type.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.io.IOException;

/** Obtains a single frame from video data and wraps it as a bitmap resource. */
public class VideoBitmapDecoder<T> implements Tg<T, Bitmap> {

  /**
   * Time of the frame to obtain. Must be non-negative, or -1 for the default frame.
   */
  public static final Rg<Long> targetFrameOption = Rg.a(
      "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame",
      -1L,
      new Oj());

  /**
   * Option passed to {@link MediaMetadataRetriever} when selecting the frame.
   *
   * <p>Defaults to {@link MediaMetadataRetriever#OPTION_CLOSEST_SYNC}.
   */
  public static final Rg<Integer> frameOption = Rg.a(
      "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.FrameOption",
      MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
      new Pj());

  /**
   * Shared default factory; every call still creates a new retriever, so no retriever state is
   * shared between decodes.
   */
  public static final RetrieverFactory defaultRetrieverFactory = new RetrieverFactory();
  public final DataSetter<T> dataSetter;
  public final RetrieverFactory retrieverFactory;
  public final bi bitmapPool;

  /**
   * Construct a new VideoBitmapDecode that uses the given data setter.
   */
  public VideoBitmapDecoder(bi bitmapPool, DataSetter<T> dataSetter) {
    this(bitmapPool, dataSetter, defaultRetrieverFactory);
  }

  /**
   * Construct a new VideoBitmapDecode that reads from an {@link AssetFileDescriptor}.
   */
  public static Tg<AssetFileDescriptor, Bitmap> assetDecoder(
      bi bitmapPool) {
    return new VideoBitmapDecoder<>(bitmapPool, new AssetDataSetter());
  }

  /**
   * Construct a new VideoBitmapDecode that reads from a {@link ParcelFileDescriptor}.
   */
  public static Tg<ParcelFileDescriptor, Bitmap> parcelDecoder(
      bi bitmapPool) {
    return new VideoBitmapDecoder<>(bitmapPool, new ParcelDataSetter());
  }

  @VisibleForTesting
  public VideoBitmapDecoder(bi bitmapPool, DataSetter<T> dataSetter,
      RetrieverFactory retrieverFactory) {
    this.bitmapPool = bitmapPool;
    this.dataSetter = dataSetter;
    this.retrieverFactory = retrieverFactory;
  }

  @Override
  public boolean a(@NonNull T source, @NonNull Sg options) {
    // Accepts every source regardless of options; problems only surface when the decode itself
    // runs.
    return true;
  }

  @Override
  public Th<Bitmap> a(@NonNull T source, int width, int height,
      @NonNull Sg options) throws IOException {
    long targetFrame = options.a(targetFrameOption);
    // Only -1 is allowed below zero: 0 or 5000 microseconds pass, -1 selects the default frame,
    // and -2 throws before any retriever is created.
    if (targetFrame < 0 && targetFrame != -1L) {
      throw new IllegalArgumentException("Requested frame must be non-negative, or"
          + " DEFAULT_FRAME, given: " + targetFrame);
    }
    Integer frameOption = options.a(VideoBitmapDecoder.frameOption);
    // A missing frame option falls back to OPTION_CLOSEST_SYNC, the same as the option's declared
    // default.
    if (frameOption == null) {
      frameOption = MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
    }
    MediaMetadataRetriever mediaMetadataRetriever = retrieverFactory.createRetriever();
    Bitmap result;
    try {
      dataSetter.setDataSource(mediaMetadataRetriever, source);
      result = getFrame(mediaMetadataRetriever, targetFrame, frameOption, width, height);
    } catch (RuntimeException e) {
      throw new IOException(e);
    } finally {
      mediaMetadataRetriever.release();
    }

    // getFrame may return null, and that value goes to uj.a unchanged together with the pool.
    return uj.a(result, bitmapPool);
  }

  // Scaled frames are only requested on API 27+ and when both sizes are given.
  @TargetApi(Build.VERSION_CODES.O_MR1)
  @Nullable
  public static Bitmap getFrame(MediaMetadataRetriever mediaMetadataRetriever,
      long targetFrame, int option, int width, int height) {
    // E.g. on API 28 a 200 by 300 request calls getScaledFrameAtTime, while 200 by
    // Integer.MIN_VALUE falls through to getFrameAtTime.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 &&
        width != Integer.MIN_VALUE && height != Integer.MIN_VALUE) {
      return mediaMetadataRetriever.getScaledFrameAtTime(targetFrame, option, width, height);
    }
    return mediaMetadataRetriever.getFrameAtTime(targetFrame, option);
  }

  @VisibleForTesting
  interface DataSetter<T> {
    void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, T data);
  }

  @VisibleForTesting
  static class RetrieverFactory {
    public MediaMetadataRetriever createRetriever() {
      return new MediaMetadataRetriever();
    }
  }

  static final class ParcelDataSetter implements DataSetter<ParcelFileDescriptor> {
    public ParcelDataSetter() {}

    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, ParcelFileDescriptor data) {
      // The whole descriptor is read from its start.
      mediaMetadataRetriever.setDataSource(data.getFileDescriptor());
    }
  }

  private static final class AssetDataSetter implements DataSetter<AssetFileDescriptor> {
    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, AssetFileDescriptor data) {
      // Only the byte range from the start offset for the given length is read, because an asset
      // descriptor can point into a larger file.
      mediaMetadataRetriever.setDataSource(data.getFileDescriptor(), data.getStartOffset(),
          data.getLength());
    }
  }
}
