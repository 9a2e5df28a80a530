/*
 * Network event listener that forwards each network state change to the auto-play helper for the
 * video player in the adapter's current view holder. It does nothing when there is no view holder
 * or the holder has no video player view.
 */
package unnamed;

import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.INetworkEvent;

public class VideoNetworkListener implements INetworkEvent {
    public final BookingGameAdapter adapter;

    public VideoNetworkListener(BookingGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNetworkStateChanged(int type) {
        if (BookingGameAdapter.viewHolderOf(adapter) != null) {
            JZVideoPlayerStandard video = (JZVideoPlayerStandard) BookingGameAdapter.viewHolderOf(adapter).getView(R.id.video_player);
            if (video != null) {
                VideoAutoPlayHelper.onNetworkChanged(video, type);
            }
        }
    }
}
