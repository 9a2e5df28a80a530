/*
 * Forwards network state changes to the video player of the holder the image adapter currently has
 * bound, so the auto-play helper can react to the new state.
 */
package unnamed;

import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.INetworkEvent;

public final class VideoNetworkListener2 implements INetworkEvent {
    public final GameImageAdapter adapter;

    @Override // com.fenrelor.syb.manager.event.INetworkEvent
    public final void onNetworkStateChanged(int state) {
        // Does nothing when no holder is bound or the holder has no video player view.
        if (GameImageAdapter.getBoundHolder(this.adapter) != null) {
            BaseViewHolder boundHolder = GameImageAdapter.getBoundHolder(this.adapter);
            if (boundHolder.getView(R.id.video_player) != null) {
                VideoAutoPlayHelper.onNetworkChanged((JZVideoPlayerStandard) boundHolder.getView(R.id.video_player), state);
            }
        }
    }

    public VideoNetworkListener2(GameImageAdapter gameImageAdapter) {
        this.adapter = gameImageAdapter;
    }
}
