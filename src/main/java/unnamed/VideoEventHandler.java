package unnamed;

import com.fenrelor.syb.manager.event.INetworkEvent;

/**
 * Network changes reach the home feed's video block: off Wi-Fi its playing video pauses.
 */
public class VideoEventHandler implements INetworkEvent {
    public final GameVideoAdapter adapter;

    public VideoEventHandler(GameVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNetworkStateChanged(int state) {
        if (adapter.viewHolder != null) {
            VideoAutoPlayHelper.onNetworkChanged(adapter.viewHolder.videoPlayer, state);
        }
    }
}
