package unnamed;

import android.content.Intent;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The listing was published: the completed step opens on the top screen with the published goods.
 * Failures are shown by the notifier; progress only updates its dialog.
 */
public class SellPublishCallback implements TradePublishNotifier.TradeNotificationListener {
    public final StepAccountBaseInfoFragment fragment;

    public SellPublishCallback(StepAccountBaseInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Intent intent) {
        TradeGameInfo gameInfo = intent.getParcelableExtra("extra_trade_game_info");
        if (gameInfo == null) {
            return;
        }
        NavigationUtil.getInstance().toStepCompletedFragment(App.getInstance().getTopActivity(), gameInfo);
    }

    @Override
    public void onFail(Intent intent) {
    }

    @Override
    public void onProgress(Intent intent) {
    }
}
