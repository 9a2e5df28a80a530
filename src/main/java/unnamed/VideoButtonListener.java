package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.VideoPlayActivity;

/**
 * The back button of the full-screen video page goes back as the system back key does.
 */
public class VideoButtonListener implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public VideoButtonListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
