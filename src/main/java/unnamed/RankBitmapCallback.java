/*
 * Image pipeline subscriber for the game rank list. On success or on failure it passes the
 * fragment's rankInfo and a bitmap, or null, to updateDataAfterLoadedBitmap, then sends message 0
 * to the fragment's handler.
 */
package unnamed;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import android.support.annotation.Nullable;

import com.fenrelor.syb.client.rank.GameRankListFragment;

public class RankBitmapCallback extends BaseBitmapDataSubscriber {
    public final GameRankListFragment fragment;

    public RankBitmapCallback(GameRankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewResultImpl(@Nullable Bitmap bitmap) {
        // Copies into a mutable RGB_565 bitmap because the pipeline's bitmap must not be kept
        // after this callback returns; RGB_565 has no alpha and uses 2 bytes per pixel.
        Bitmap copy = bitmap != null ? bitmap.copy(Bitmap.Config.RGB_565, true) : null;
        GameRankListFragment fragment = this.fragment;
        fragment.updateDataAfterLoadedBitmap(fragment.rankInfo, copy);
        this.fragment.handler.sendEmptyMessage(0);
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        GameRankListFragment fragment = this.fragment;
        // Failure takes the same path with a null bitmap, so the fragment gets an update and a
        // handler message whatever the load outcome.
        fragment.updateDataAfterLoadedBitmap(fragment.rankInfo, null);
        this.fragment.handler.sendEmptyMessage(0);
    }
}
