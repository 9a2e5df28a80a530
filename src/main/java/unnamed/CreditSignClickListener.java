/*
 * Handles a tap on the credit center check-in control. Guests are sent to login, users whose
 * opened count is below the threshold get no response, and everyone else sees a dialog about the
 * chance of extra rewards. That dialog path casts the owner's context to CreditCenterActivity to
 * get its fragment manager, so any other context type would throw.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.util.NavigationUtil;

public class CreditSignClickListener implements View.OnClickListener {

    public final int openedCount;
    public final int threshold;
    public final ScoreRegisterAdapter owner;

    public CreditSignClickListener(ScoreRegisterAdapter owner, int openedCount, int threshold) {
        this.owner = owner;
        this.openedCount = openedCount;
        this.threshold = threshold;
    }

    @Override
    public void onClick(View v) {
        // 游客不能签到
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            // Guests are routed to login before the threshold is checked at all.
            NavigationUtil.getInstance().toLogin(ScoreRegisterAdapter.getContext(owner), true);
            return;
        }

        //没有达成条件
        if(openedCount < threshold){
            return;
            } else {
                                //弹窗提示签到打开宝箱与否中奖的提示
                                DialogBuilder3.newInstance(true, "签到打开宝箱有机会获得额外奖励").show(
                                        ((CreditCenterActivity) ScoreRegisterAdapter.getContext(owner)).getSupportFragmentManager(),
                                        null);
                            }
    }
}
