/*
 * Hides the activity's loadingView (GONE) when the animation it listens to ends, and throws a
 * NullPointerException if that view is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.fenrelor.syb.client.tcg.TcgGameDetailActivity;

public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final TcgGameDetailActivity activity;

    public HideViewOnAnimationEnd(TcgGameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        View view = this.activity.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        } else {
            // throwNpe throws by itself; the throw null below is never reached and only closes the
            // branch for Java's flow analysis.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
