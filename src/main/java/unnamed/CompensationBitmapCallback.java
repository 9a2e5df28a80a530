/*
 * Receives the result of a bitmap fetch and forwards it to the compensation activity's handler as
 * a message whose obj is a copy of the bitmap, or null on failure or an empty result.
 */
package unnamed;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import android.graphics.Bitmap;
import android.os.Message;
import android.support.annotation.Nullable;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;

public class CompensationBitmapCallback extends BaseBitmapDataSubscriber {

    public final CompensationGameActivity activity;

    public CompensationBitmapCallback(CompensationGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // The image pipeline's bitmap is only valid during this callback, so a mutable RGB_565
        // copy is handed on instead of the original.
        Bitmap scaledBitmap = bitmap != null ? bitmap.copy(Bitmap.Config.RGB_565, true) : null;
        Message message = Message.obtain();
        message.obj = scaledBitmap;
        activity.mHandler.sendMessage(message);
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> future) {
        Message message = Message.obtain();
        activity.mHandler.sendMessage(message);
    }
}
