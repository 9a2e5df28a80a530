/*
 * Animation listener that makes the TcgGameDetailActivity's loading view visible once the
 * animation ends; start, cancel and repeat keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.tcg.TcgGameDetailActivity;

public final class TcgAnimationEndListener extends AnimatorListenerAdapter {
    public final TcgGameDetailActivity activity;

    public TcgAnimationEndListener(TcgGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View view = activity.loadingView;
        view.setVisibility(View.VISIBLE);
    }
}
