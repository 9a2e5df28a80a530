/*
 * Applies the target's visible flag around an animation: on start a visible target's view is made
 * VISIBLE, and on end a hidden target's view is set GONE and its container is passed to
 * AnimationHelper.onHideFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final VisibilityAnimation target;

    public VisibilityAnimatorListener(VisibilityAnimation interactiveItem) {
        this.target = interactiveItem;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The flag is read again here, so changing it mid-animation decides what the end does.
        if (!target.visible) {
            target.view.setVisibility(View.GONE);
            AnimationHelper.onHideFinished(target.container);
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        if (target.visible) {
            target.view.setVisibility(View.VISIBLE);
        }
    }
}
