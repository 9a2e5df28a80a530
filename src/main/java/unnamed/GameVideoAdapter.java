/*
 * Binds home-page game video cards, giving each one game info, tags, intro text, a cover thumbnail
 * and a player set up with the game's video URL. On the home screen it attaches a single scroll
 * listener to the game list. autoPlayVisibleVideo starts the first fully visible idle player, or
 * releases all players when none is fully visible. The adapter remembers the last bound info and
 * holder so it can skip rebinding the same pair.
 */
package unnamed;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.BannerGameInfoView;

/**
 * 首页游戏视频类型
 */
public class GameVideoAdapter extends BaseRecyclerAdapter<HomeGameVideoInfo, GameVideoAdapter.GameVideoViewHolder> {

    public BaseActivity activity;

    /**
     * Bounds the loop in autoPlayVisibleVideo, which checks children 0 through visibleCount
     * inclusive.
     */
    public int visibleCount;

    public int visibleStart, visibleEnd;

    public GameVideoAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The last bound holder and info. onBindViewHolder compares both by identity to skip binding
     * the same info into the same holder again.
     */
    public GameVideoViewHolder viewHolder;
    public HomeGameVideoInfo currentInfo;
    /**
     * Kept so the previous listener can be removed before a new one is added, which leaves at most
     * one listener from this adapter on the game list.
     */
    private RecyclerView.OnScrollListener autoPlayScrollListener;

    public static BaseActivity getActivity(GameVideoAdapter adapter) {
        return adapter.activity;
    }

    public static void triggerAutoPlay(GameVideoAdapter adapter, RecyclerView recyclerView, String pageName) {
        adapter.autoPlayVisibleVideo(recyclerView, pageName);
    }

    @NonNull
    @Override
    public GameVideoViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_home_game_video, parent, false);
        // A VideoEventHandler is registered with the activity as its source each time a holder is
        // created, so several can be registered at once.
        EventCenter.addHandlerWithSource(activity, new VideoEventHandler(this));
        return new GameVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameVideoViewHolder holder, @NonNull HomeGameVideoInfo info) {
        // Rebinding the same pair would call setUp on the player again and replace the scroll
        // listener, so it is skipped.
        if (currentInfo != null && currentInfo == info && viewHolder == holder) {
            return;
        }
        // currentInfo is updated before the null checks, while viewHolder changes only when the
        // info has a game.
        currentInfo = info;
        HomeGameVideoInfo homeGameVideoInfo = info;
        if (homeGameVideoInfo == null || homeGameVideoInfo.getGameItemInfo() == null || homeGameVideoInfo.getGameItemInfo().getGameInfo() == null) {
            return;
        }
        viewHolder = holder;
        GameInfo gameInfo = homeGameVideoInfo.getGameItemInfo().getGameInfo();
        GameVideoViewHolder.getGameInfoView(holder).bind(gameInfo, activity, "首页视频");
        holder.setGameId(gameInfo.getGameId());
        if (gameInfo != null) {
            GameCardBinder.bindGameItemWithTags(activity, holder, gameInfo);
        }
        if (!StringUtils2.isBlank(gameInfo.getVideoUrl())) {
            String url = gameInfo.getVideoUrl();
            // The URL starts with "https" here, so replaceFirst swaps only that scheme for "http"
            // and leaves the rest unchanged.
            if (gameInfo.getVideoUrl().startsWith("https")) {
                url = gameInfo.getVideoUrl().replaceFirst("https", "http");
            }
            GameVideoViewHolder.getIntroView(holder).setText(gameInfo.getGameShortIntroduction());
            if (!StringUtils2.isBlank(gameInfo.getGameCover())) {
                GameVideoViewHolder.getVideoPlayer(holder).thumbImageView.setVisibility(View.VISIBLE);
                String imgUrl = ImageUrlBuilder.buildThumbnailUrl(720, 70, gameInfo.getGameCover());
                VideoAutoPlayHelper.loadThumb(activity, imgUrl, GameVideoViewHolder.getVideoPlayer(holder).thumbImageView);
            } else {
                // INVISIBLE hides the thumbnail but keeps its layout space.
                GameVideoViewHolder.getVideoPlayer(holder).thumbImageView.setVisibility(View.INVISIBLE);
            }
            GameVideoViewHolder.getVideoPlayer(holder).setUp(url, 1, gameInfo.getGameName());
            // Auto-play wiring happens only inside HomeActivity and only when its game list
            // fragment is added. Anywhere else, the card binds without a scroll listener.
            if (activity instanceof HomeActivity) {
                if (((HomeActivity) activity).getGameListFragment().isAdded()) {
                    RecyclerView recyclerView = ((GameListFragment) ((HomeActivity) activity).getGameListFragment()).getRecycleView();
                    if (autoPlayScrollListener != null) {
                        recyclerView.removeOnScrollListener(autoPlayScrollListener);
                    }
                    autoPlayScrollListener = new VideoAutoPlayScrollListener(this, gameInfo);
                    recyclerView.addOnScrollListener(autoPlayScrollListener);
                }
            }
        }
    }

    /**
     * Scans the first visibleCount + 1 on-screen children and acts on the first player whose whole
     * height is visible. If none qualifies, the scan falls through to JZVideoPlayer.releaseAllVideos().
     */
    public final void autoPlayVisibleVideo(RecyclerView recyclerView,
                                      String pageName) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Child indexes count the layout manager's attached children, not adapter positions.
        // Example: visibleCount 2 checks children 0, 1 and 2.
        for (int i = 0; i <= visibleCount; ++i) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.video_player) != null) {
                JZVideoPlayerStandard player = (JZVideoPlayerStandard) layoutManager.getChildAt(i).findViewById(R.id.video_player);
                Rect rect = new Rect();
                player.getLocalVisibleRect(rect);
                int videoheight = player.getHeight();
                // A local visible rect running from 0 to the player's height means no part of the
                // player is clipped.
                if (rect.top == 0 && rect.bottom == videoheight) {
                    if (player.currentState == 0
                            || player.currentState == 7) {
                        reportPlayClick();
                        PageTracker.trackEvent("event_home_video_play",
                                pageName);
                        player.startButton.performClick();
                    }
                    // Returning on the first fully visible player, whether or not it was started,
                    // keeps the other players from being released.
                    return;
                }
            }
        }
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 上报游戏视频播放点击
     */
    public final void reportPlayClick() {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Video_Play_Click");
    }

    /**
     * Looks up the game info view, video player and intro text once per item view. The static
     * getters give the adapter access to them.
     */
    static class GameVideoViewHolder extends BaseViewHolder {
        public TextView introView;
        public JZVideoPlayerStandard videoPlayer;
        public BannerGameInfoView gameInfoView;
        public int gameId;

        public GameVideoViewHolder(View itemView) {
            super(itemView);
            gameInfoView = (BannerGameInfoView) itemView.findViewById(R.id.game_info);
            videoPlayer = (JZVideoPlayerStandard) itemView.findViewById(R.id.video_player);
            introView = (TextView) itemView.findViewById(R.id.game_intro);
        }

        public static JZVideoPlayerStandard getVideoPlayer(GameVideoViewHolder holder) {
            return holder.videoPlayer;
        }

        public static BannerGameInfoView getGameInfoView(GameVideoViewHolder holder) {
            return holder.gameInfoView;
        }

        public static TextView getIntroView(GameVideoViewHolder holder) {

            return holder.introView;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }
    }

}
