/*
 * Reacts to tab changes on the game style page. It reports the selected tab with its title,
 * records the position as the major type, and shows or hides the task icon from the game detail's
 * task flag. Scroll callbacks are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.detail.view.GameStyleFl;
import com.fenrelor.syb.model.GameDetailNewInfo;
import com.fenrelor.syb.widget.ViewPagerFixed;
import com.fenrelor.syb.widget.peffect.PressableImageView;

public final class GameStylePageListener implements ViewPager.OnPageChangeListener {
  public final ChargeListenerSetupAction owner;

  public GameStylePageListener(ChargeListenerSetupAction owner) {
    this.owner = owner;
  }

  @Override
  public void onPageSelected(int position) {
    GameStyleFl gameStyleFl = this.owner.owner;
    ViewPagerFixed view_pager = (ViewPagerFixed) gameStyleFl.findViewCached(R.id.view_pager);
    // The pager adapter must return a non-null title for this position, since toString is called
    // on it.
    GameStyleFl.callTrackTab(gameStyleFl, position, view_pager.getAdapter().getPageTitle(position).toString());
    GameStyleFl.setMajorType(this.owner.owner, position);
    PressableImageView img_task = (PressableImageView) this.owner.owner.findViewCached(R.id.img_task);
    GameDetailNewInfo gameDetailInfo = GameStyleFl.getGameDetailInfo(this.owner.owner);

    // Missing detail info fails fast with an explicit NullPointerException before the icon is
    // touched, after the tab has already been tracked and the major type set.
    if (gameDetailInfo == null) {
      throw new NullPointerException();
    }
    img_task.setVisibility( gameDetailInfo.isTaskExist()? View.VISIBLE: View.GONE);

  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
