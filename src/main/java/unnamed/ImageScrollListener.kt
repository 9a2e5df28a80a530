/*
 * Drives video auto-play for a RecyclerView backed by a GameImageAdapter. When scrolling goes
 * idle, it hands autoPlayFromScroll to a background task only if PlaybackUtil allows auto-play for
 * the adapter's activity. On every scroll event it stores the spread of visible positions on the
 * adapter.
 */
package unnamed

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import cn.jzvd.JZVideoPlayer

/**
 * <pre>
 * desc   : 滚动停止时按条件自动播放，并记录可见条目数
 *
</pre> */

class ImageScrollListener(private val provider: GameImageAdapter) : RecyclerView.OnScrollListener() {


    /**
     * When scrolling stops, either starts auto-play in a background task or calls
     * JZVideoPlayer.releaseAllVideos().
     */
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        super.onScrollStateChanged(view, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (PlaybackUtil.canAutoPlay(GameImageAdapter.getActivity(this.provider))) {
                launchTaskBackground {
                    GameImageAdapter.autoPlayFromScroll(this@ImageScrollListener.provider, view)
                }
            } else {
                JZVideoPlayer.releaseAllVideos()
            }
        }

    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Both casts throw unless the list uses a LinearLayoutManager.
        val firstVisibleItem = (recyclerView!!.getLayoutManager() as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisibleItem = (recyclerView.getLayoutManager() as LinearLayoutManager).findLastVisibleItemPosition()
        // Stores last minus first. For example, positions 2 to 5 store 3. With no items, both
        // positions are NO_POSITION (-1), which stores 0.
        GameImageAdapter.setCurrentPlayPosition(provider, lastVisibleItem - firstVisibleItem)
    }
}
