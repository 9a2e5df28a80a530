/*
 * Hides the GameStyleFl owner's loading view once the animation this listener is attached to ends.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;

public final class LoadingHideListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // The Intrinsics checks throw at once if the animation or the looked-up view is null.
        RelativeLayout loading_view = (RelativeLayout) this.owner.findViewCached(R.id.loading_view);
        Intrinsics.checkExpressionValueIsNotNull(loading_view, "loading_view");
        // GONE, rather than INVISIBLE, also removes the view from layout.
        loading_view.setVisibility(View.GONE);
    }

    public LoadingHideListener(GameStyleFl gameStyleFl) {
        this.owner = gameStyleFl;
    }

    public final GameStyleFl owner;
}
