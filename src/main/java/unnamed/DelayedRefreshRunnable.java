package unnamed;

import android.view.View;

import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;

/**
 * Posted when the task detail has arrived: fades the loading cover out.
 */
public class DelayedRefreshRunnable implements Runnable {
    public final GameTaskPictureFragment fragment;

    public DelayedRefreshRunnable(GameTaskPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The screen may have been closed during the delay.
        if (fragment.getView() != null && fragment.loadingView != null) {
            fragment.setShowLoading(View.GONE);
        }
    }
}
