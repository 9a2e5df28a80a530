package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * The H5 game's icon has been fetched: a desktop shortcut with it is added, which opens the app
 * for that game.
 */
public class BitmapFetchCallback extends BaseBitmapDataSubscriber {
    public final ImageClickListener listener;

    public BitmapFetchCallback(ImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        if (bitmap == null || listener.activity == null) {
            return;
        }
        // The bitmap is recycled once this returns, so the shortcut gets its own copy.
        final Bitmap icon = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        listener.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = listener.activity.getPackageManager().getLaunchIntentForPackage(listener.activity.getPackageName());
                if (intent == null) {
                    return;
                }
                intent.putExtra("extra_game_id", listener.subtitle);
                ShortcutUtils.addShortcut(listener.activity, intent, listener.subtitle, listener.label, icon);
            }
        });
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Logger2.warn("H5gManager", "desktop icon fetch failed: " + listener.imageUrl);
    }
}
