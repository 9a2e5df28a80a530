/*
 * Fresco controller listener bound to one PhotoDraweeView: when the final image arrives, its
 * decoded width and height are passed to the view, which needs them to fit and zoom the picture.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * When a big image has loaded, its zoomable view is told the image size.
 */
public class BigImageControllerListener extends BaseControllerListener<ImageInfo> {
    public final BigImageBrowserDialog.ImageAdapter adapter;
    public final PhotoDraweeView imageView;

    public BigImageControllerListener(BigImageBrowserDialog.ImageAdapter adapter, PhotoDraweeView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        // A null ImageInfo leaves the view's size as it was instead of dereferencing null.
        if (imageInfo != null) {
            imageView.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }
}
