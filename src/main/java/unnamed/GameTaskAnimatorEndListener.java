/*
 * When an animation ends, shows the fragment's loading view. Android also calls onAnimationEnd
 * after a cancel, so a cancelled animation shows it too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;

public class GameTaskAnimatorEndListener extends AnimatorListenerAdapter {
    public final GameTaskPictureFragment fragment;

    public GameTaskAnimatorEndListener(GameTaskPictureFragment fragmentAdapters) {
        this.fragment = fragmentAdapters;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.loadingView.setVisibility(View.VISIBLE);
    }
}
