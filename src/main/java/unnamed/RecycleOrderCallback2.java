/*
 * Reacts to a trade publish notification for the account info step. On success it takes the
 * recycle order from the intent's "extra_recycle_order" extra, adds the fragment's game name and
 * icon, and opens the recycle confirmation screen; failure and progress are ignored.
 */
package unnamed;

import android.content.Intent;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;
import com.fenrelor.syb.model.RecycleOrderInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class RecycleOrderCallback2 implements TradePublishNotifier.TradeNotificationListener {

    public final StepAccountBaseInfoFragment fragment;

    public RecycleOrderCallback2(StepAccountBaseInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Intent data) {
        RecycleOrderInfo orderInfo = data.getParcelableExtra("extra_recycle_order");
        orderInfo.setGameName(fragment.gameName);
        orderInfo.setGameIcon(fragment.gameIconUrl);

        // Navigation starts from the app's top activity, not from the fragment's own activity.
        NavigationUtil.getInstance().toRecycleConfirmFragment(App.getInstance().getTopActivity(), orderInfo);
    }

    @Override
    public void onFail(Intent data) {

    }

    @Override
    public void onProgress(Intent data) {

    }

}
