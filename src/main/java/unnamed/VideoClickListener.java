/*
 * Logs a video-click tracking event for a game image adapter, choosing the event by the adapter's
 * list tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.fenrelor.syb.client.game.detail.GDetailFragmentV2;

public final class VideoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // areEqual is null-safe. A tag equal to the book-detail origin logs
        // event_book_detail_video; any other tag, null included, logs event_detail_video_play,
        // unless both values are null.
        if (Intrinsics.areEqual((Object) GDetailFragmentV2.Companion.getFromNormalBookDetail(), (Object) GameImageAdapter.getListTag(this.owner))) {
            PageTracker.trackEvent("event_book_detail_video");
        } else {
            PageTracker.trackEvent("event_detail_video_play");
        }
    }

    public VideoClickListener(GameImageAdapter owner) {
        this.owner = owner;
    }

    public final GameImageAdapter owner;
}
