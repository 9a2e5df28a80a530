/*
 * Shows the discount guide on the game list at most once: it switches the home activity to its
 * first page and marks the guide shown when display succeeds.
 */
package unnamed;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.client.home.HomeActivity;

/**
 * 在游戏列表页按需显示折扣引导
 */
public class GameListFragmentChecker implements Runnable {
    public final GameListFragment fragment;

    public GameListFragmentChecker(GameListFragment f){
        fragment = f;
    }

    @Override
    public void run() {
        // If showDiscountGuide returns false, guideShown stays false, so a later run tries again.
        if (!fragment.guideShown && fragment.getActivity()!=null && CouponTimeStore.shouldShowDiscountGuide()) {
            ((HomeActivity)(fragment.getActivity())).setCurrentItem(0);
            GuideHelper g = new GuideHelper(fragment.getActivity());
            if (g.showDiscountGuide()) {
                fragment.guideShown = true;
            }
        } else {
            // A detached fragment or a guide not due also counts as shown, so later runs skip the
            // check.
            fragment.guideShown = true;
        }
    }
}
