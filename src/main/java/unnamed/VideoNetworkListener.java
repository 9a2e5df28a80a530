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
        if (BookingGameAdapter.getViewHolder(adapter) != null) {
            JZVideoPlayerStandard video = (JZVideoPlayerStandard) BookingGameAdapter.getViewHolder(adapter).getView(R.id.video_player);
            if (video != null) {
                video.d(type);
            }
        }
    }
}
