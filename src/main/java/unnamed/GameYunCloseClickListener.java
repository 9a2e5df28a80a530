package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

/** Close button of the time-left panel: hides the panel and logs the click. */
public class GameYunCloseClickListener implements View.OnClickListener {
    public final GameYunActivity activity;

    public GameYunCloseClickListener(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.timeDownView.setVisibility(View.INVISIBLE);
        activity.timeImgClick();
    }
}
