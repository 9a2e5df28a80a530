package unnamed;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

/**
 * Pause/resume of the list's inline video (jiaozivideoplayer) when its screen leaves or returns.
 * The enabled/supported checks all ask whether an inline player is current.
 */
public final class VideoAutoPlayHelper {

    private VideoAutoPlayHelper() {
    }

    public static boolean hasCurrentVideo() {
        return JZVideoPlayerManager.getCurrentJzvd() != null;
    }

    public static boolean isEnabled() {
        return hasCurrentVideo();
    }

    public static boolean isSupported() {
        return hasCurrentVideo();
    }

    public static boolean isAutoPlayEnabled() {
        return hasCurrentVideo();
    }

    public static boolean isPlaying() {
        return hasCurrentVideo() && JZMediaManager.isPlaying();
    }

    public static boolean isVideoPlaying() {
        return isPlaying();
    }

    public static void pause() {
        JZVideoPlayer.goOnPlayOnPause();
    }

    public static void resume() {
        JZVideoPlayer.goOnPlayOnResume();
    }

    /**
     * The network changed under a playing inline video (state 1 none, 2 other, 3 mobile, 4 wifi):
     * off Wi-Fi it pauses, so no mobile data is spent without the user starting it again.
     */
    public static void onNetworkChanged(JZVideoPlayer player, int state) {
        if (player != null && state != 4 && player.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
            player.onStatePause();
        }
    }

    /**
     * Shows a video's cover picture in the player's thumb view (a drawee view through the image
     * loader, a plain ImageView through a bitmap fetch).
     */
    public static void loadThumb(android.content.Context context, String url, android.widget.ImageView thumb) {
        if (thumb instanceof com.facebook.drawee.view.SimpleDraweeView) {
            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, url, (com.facebook.drawee.view.SimpleDraweeView) thumb);
        } else {
            ServiceLocator.get(ImageLoader.class).fetchBitmap(url, new ThumbBitmapCallback(thumb));
        }
    }
}
