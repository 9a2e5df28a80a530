package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.fenrelor.syb.app.App;

/**
 * Loads a picture through the ImageLoader service; its Request hands a copy of the picture to the
 * callback as a drawable, on the main thread.
 */
public final class BitmapLoader {

    public static void load(String url, Request.Callback callback) {
        ServiceLocator.get(ImageLoader.class).fetchBitmap(url, new Request(url, callback));
    }

    public static final class Request extends BaseBitmapDataSubscriber {

        public interface Callback {
            void onLoaded(BitmapDrawable drawable);
        }

        public final String url;
        public final Callback callback;

        public Request(String url, Callback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
            // Fresco recycles its bitmap after this call, so the callback gets a copy.
            if (bitmap == null) {
                return;
            }
            final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            UiUtils.postToMainThread(() -> callback.onLoaded(new BitmapDrawable(App.getInstance().getResources(), copy)));
        }

        @Override
        protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            Logger2.error("BitmapLoader", "load failed: " + url);
        }
    }
}
