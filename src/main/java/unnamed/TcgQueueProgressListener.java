/*
 * Updates TcgQueueDetailActivity's queue display on each progress event. It logs the index, puts
 * the total into gameIntroView through a formatted string resource, puts the index plus a trailing
 * character into gameCurQueueView, and puts the bare total into gameTotalQueueView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;
import com.fenrelor.syb.manager.event.ITcgGameQueueDetailProgress;

public final class TcgQueueProgressListener implements ITcgGameQueueDetailProgress {
    public final TcgQueueDetailActivity activity;

    public TcgQueueProgressListener(TcgQueueDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTcgGameQueueDetailProgress(int index, int total) {
        Logger2.d(this.activity.TAG, String.format("http2 onTcgGameQueueDetailProgress idx = %s", index));
        TextView view = this.activity.gameIntroView;
        // Each view must be non-null, and a null one makes Intrinsics.throwNpe throw a
        // NullPointerException. Views are set in order, so a null gameTotalQueueView leaves the
        // other two already updated.
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        view.setText(ResourceUtil.getString(R.string.tcg_game_queue_detail_num, total));
        view = this.activity.gameCurQueueView;
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        StringBuilder builder = new StringBuilder();
        // For index 3 and total 10, this view reads "3" followed by the fixed character, and the
        // total view reads "10".
        view.setText(builder.append(String.valueOf(index)).append((char) 20301).toString());
        view = this.activity.gameTotalQueueView;
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        view.setText(String.valueOf(total));
    }
}
