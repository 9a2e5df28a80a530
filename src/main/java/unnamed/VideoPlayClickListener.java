/*
 * Dialog button handler that opens VideoPlayActivity through NavigationUtil. It passes the video
 * URL, its name and a go-on-play flag set to true as intent extras.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fenrelor.syb.client.game.VideoPlayActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class VideoPlayClickListener implements DialogInterface.OnClickListener {
    public final NavigationUtil navigator;
    public final Context context;
    public final String videoUrl;
    public final String videoName;

    public VideoPlayClickListener(NavigationUtil navigator, Context context, String videoUrl, String videoName) {
        this.navigator = navigator;
        this.context = context;
        this.videoUrl = videoUrl;
        this.videoName = videoName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the pressed button is checked, so any button wired to this
        // listener starts playback with the same extras.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("extra_video_play_url", videoUrl);
        intent.putExtra("extra_video_play_name", videoName);
        intent.putExtra("extra_video_go_on_play", true);
        navigator.startActivity(context, intent);
    }
}
