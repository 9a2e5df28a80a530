/*
 * Animator listener that hides the fragment's loading view once an animation finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;

public class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final GameTaskPictureFragment fragment;

    public HideOnAnimationEndListener(GameTaskPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the view also stops taking layout space. Nothing here
        // shows it again.
        fragment.loadingView.setVisibility(View.GONE);
    }
}
