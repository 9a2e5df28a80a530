/*
 * Image-view target that puts a loaded Drawable straight into its ImageView; a null resource
 * clears the image.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

public class DrawableImageTarget extends ImageViewTarget<Drawable> {
   public DrawableImageTarget(ImageView view) {
      super(view);
   }

   @Override
   public void setResource(@Nullable Drawable resource) {
      this.view.setImageDrawable(resource);
   }
}
