/*
 * Draws single frames of an animated image into caller-supplied bitmaps by delegating to an Aq
 * built over the current iq and a Pp callback that holds this renderer. Width and height are read
 * from the current image on each call, and setting bounds may replace both the image and its Aq.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

//Renders single animation frames into bitmaps.
public class AnimatedFrameRenderer implements Gp {
  public static final Class<?> LOG_TAG = AnimatedFrameRenderer.class;
  public final Fp backend;
  public final Aq.a renderCallback;

  public Aq frameRenderer;
  public iq animatedImage;

  public AnimatedFrameRenderer(Fp backend, iq animatedImage) {
    this.renderCallback = new Pp(this);
    this.backend = backend;
    this.animatedImage = animatedImage;
    this.frameRenderer = new Aq(this.animatedImage, this.renderCallback);
  }

  // Returns the backend of the given renderer.
  public static Fp getBackend(AnimatedFrameRenderer renderer) {
    return renderer.backend;
  }

  @Override
  public int d() {
    return animatedImage.getWidth();
  }

  @Override
  public int c() {
    return animatedImage.getHeight();
  }

  @Override
  public void a(Rect bounds) {
    final iq previousImage = animatedImage;
    animatedImage = previousImage.a(bounds);
    // Aq is rebuilt only when a(bounds) returns a different object; when the same instance comes
    // back, the existing renderer and the shared callback are kept.
    if (animatedImage != previousImage) {
      frameRenderer = new Aq(animatedImage, this.renderCallback);
    }
  }

  @Override
  public boolean a(int frameNumber, Bitmap bitmap) {
    try {
      this.frameRenderer.a(frameNumber, bitmap);
      return true;
    } catch (IllegalStateException e) {
      ln.a(LOG_TAG, e, "Rendering of frame unsuccessful. Frame number: %d", frameNumber);
    }
    return false;
  }
}
