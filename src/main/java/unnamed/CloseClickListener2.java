/*
 * Closes the video playback activity it was built with by calling finish when the view is tapped.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.VideoPlayActivity;

public class CloseClickListener2 implements View.OnClickListener {

    public final VideoPlayActivity activity;

    public CloseClickListener2(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
