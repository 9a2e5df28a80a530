/*
 * Resource wrapper around a GifPayload. It reports the payload's class and byte size, stops and
 * then frees the payload when recycled, and on initialize calls prepareToDraw on the first-frame
 * bitmap so it is readied before the first draw.
 */
package unnamed;

import android.support.annotation.NonNull;

public class GifDrawableResource extends DrawableResource<GifPayload> implements Initializable {
   public GifDrawableResource(GifPayload drawable) {
      super(drawable);
   }

   @Override
   public void recycle() {
      ((GifPayload)this.drawable).stop();
      ((GifPayload)this.drawable).recycle();
   }

   @Override
   @NonNull
   public Class<GifPayload> getResourceClass() {
      return GifPayload.class;
   }

   @Override
   public int getSize() {
      return ((GifPayload)this.drawable).getSize();
   }

   @Override
   public void initialize() {
      ((GifPayload)this.drawable).getFirstFrame().prepareToDraw();
   }
}
