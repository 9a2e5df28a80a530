/*
 * Shows the style view's loading layout, found through its cached lookup, when an animation ends.
 * The Intrinsics checks throw if the animation or the found view is null, so loading_view must
 * exist in that layout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

public final class LoadingViewAnimatorListener extends AnimatorListenerAdapter {
    public final GameStyleFl styleView;

    public LoadingViewAnimatorListener(GameStyleFl styleView) {
        this.styleView = styleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        RelativeLayout loading_view = (RelativeLayout) styleView.findViewCached(R.id.loading_view);
        Intrinsics.checkExpressionValueIsNotNull(loading_view, "loading_view");
        loading_view.setVisibility(View.VISIBLE);
    }
}
