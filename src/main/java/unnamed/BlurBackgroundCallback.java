/*
 * Receives the loaded cover drawable for a CoverBitmapTask and blurs its bitmap. It sets one
 * blurred drawable as the background of two views found on the task's host, then launches a
 * ShowBlurTask through launchTask with the argument 20L.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fenrelor.syb.R;

public final class BlurBackgroundCallback implements BitmapLoader.Request.Callback {
    public final CoverBitmapTask task;

    public BlurBackgroundCallback(CoverBitmapTask task) {
        this.task = task;
    }

    @Override
    public final void onLoaded(BitmapDrawable bitmapDrawable) {
        Intrinsics.checkExpressionValueIsNotNull(bitmapDrawable, "drawable");
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // The blurred copy replaces the parameter variable, so both views below share one drawable
        // instance.
        bitmapDrawable = new BitmapDrawable(BlurUtil.blur(bitmap, 180, 0.0f, 0.0f, true));
        this.task.host.getHost().findViewCached(R.id.cover_advanced_solid).setBackgroundDrawable(bitmapDrawable);
        ((ImageView) this.task.host.getHost().findViewCached(R.id.blur_bg)).setBackgroundDrawable(bitmapDrawable);
        CoroutineHelpersKt.launchTask(20L, new ShowBlurTask(this, null));
    }
}
