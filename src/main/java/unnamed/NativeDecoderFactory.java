/*
 * Static method that native code calls with a VideoDecoder to get a long handle.
 */
package unnamed;

import org.twebrtc.CalledByNative;
import org.twebrtc.VideoDecoder;

public final class NativeDecoderFactory {
  @CalledByNative
  public static long createDecoderHandle(VideoDecoder decoder) {
    return 0L;
  }
}
