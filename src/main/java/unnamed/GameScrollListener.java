/*
 * Scroll listener for a game list driven by a booking game adapter. While the list scrolls, it
 * writes the first and last visible positions and their span back to the adapter. When scrolling
 * stops, it either autoplays or releases video, depending on Wi-Fi.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.model.GameInfo;

/**
 * RecyclerView的滚动控制：
 * - 网络和播放器
 */
public class GameScrollListener extends RecyclerView.OnScrollListener {
    public final BookingGameAdapter owner;
    public final GameInfo gameInfo;

    public GameScrollListener(BookingGameAdapter bookingGameAdapter, GameInfo gameInfo) {
        this.owner = bookingGameAdapter;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Acts only once scrolling stops. On Wi-Fi it autoplays the visible video for this game,
        // otherwise it calls JZVideoPlayer.releaseAllVideos().
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 没有滚动的时候
            boolean wifi = NetworkUtil.isWifiConnected(BookingGameAdapter.activityOf(owner));
            if (wifi) {
                // 播放可见的视频
                BookingGameAdapter.playVisibleVideo(owner, recyclerView, gameInfo.getGameName());
            } else {
                JZVideoPlayer.releaseAllVideos();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Needs a LinearLayoutManager; the cast fails with any other layout manager.
        BookingGameAdapter.setStartPos(owner, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());

        BookingGameAdapter.setEndPos(owner, ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition());

        // The stored span is last minus first. For example, first 3 and last 7 give 4, one less
        // than the five items on screen.
        BookingGameAdapter.setMaxVisibleIndex(owner, BookingGameAdapter.endPosOf(owner) - BookingGameAdapter.startPosOf(owner));
    }
}
