/*
 * Decides whether to show the game start guide on a CGListFragment. The flag is set only when the
 * guide is actually shown, so a failed attempt is retried on the next run. If the guide was
 * already shown, the activity is gone, or the settings say not to show it, the guide is simply
 * marked as shown.
 */
package unnamed;

import com.fenrelor.syb.client.cg.CGListFragment;

public final class PermissionCheckRunnable implements Runnable {

    public final void run() {
        if (!fragment.isGuideShown && fragment.getActivity() != null && GuideSettings.shouldShow()) {
            if (new GuideHelper(fragment.getActivity()).showGameStartGuide()) {
                fragment.isGuideShown = true;
            }
        } else {
            fragment.isGuideShown = true;
        }
    }

    public PermissionCheckRunnable(CGListFragment fragment) {
        this.fragment = fragment;
    }

    public final CGListFragment fragment;
}
