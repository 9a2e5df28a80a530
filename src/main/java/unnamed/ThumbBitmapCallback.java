package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Puts a fetched picture into a plain ImageView (a video player's cover), on the view's thread.
 * Fresco recycles the bitmap after the call, so the view gets a copy.
 */
public class ThumbBitmapCallback extends BaseBitmapDataSubscriber {
    public final ImageView imageView;

    public ThumbBitmapCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        imageView.post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(copy);
            }
        });
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Logger2.error("ThumbBitmapCallback", "cover failed");
    }
}
