/*
 * Scroll listener for a game video list. When scrolling stops, it either triggers autoplay with
 * the game's name or releases every JZVideoPlayer video, depending on PlaybackUtil.canAutoPlay for
 * the adapter's activity. Every scroll step writes the first, last and count of visible positions
 * into the adapter's fields.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;

import com.fenrelor.syb.model.GameInfo;

/**
 * Starts or stops video playback when the list settles and tracks the visible item range.
 */
public class VideoAutoPlayScrollListener extends RecyclerView.OnScrollListener {
    public final GameVideoAdapter holder;
    public final GameInfo gameInfo;

    public VideoAutoPlayScrollListener(GameVideoAdapter holder, GameInfo gameInfo) {
        this.holder = holder;
        this.gameInfo = gameInfo;
    }

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Acting only on the idle state means playback is not started or stopped while the list is
        // still moving.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if(PlaybackUtil.canAutoPlay(GameVideoAdapter.getActivity(holder))){
                GameVideoAdapter.triggerAutoPlay(holder, recyclerView, gameInfo.getGameName());
            }else{
                JZVideoPlayer.releaseAllVideos();
            }
        }
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The layout manager must be a LinearLayoutManager, or this cast throws
        // ClassCastException.
        holder.visibleStart = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        holder.visibleEnd = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // The count is end minus start. Positions 3 through 7 give 4, and an empty list gives -1
        // minus -1, which is 0.
        holder.visibleCount = holder.visibleEnd - holder.visibleStart;
    }
}
