package unnamed;

import com.zalrezo.ddysdk.order.DdyOrderContract;
import com.zalrezo.ddysdk.order.base.bean.DdyOrderInfo;
import com.zalrezo.ddysdk.order.base.constants.DdyOrderErrorConstants;

/**
 * The order detail fetched when the play screen had none: with it the game is run on the cloud
 * phone; without it the play screen gets a game error (-80001).
 */
public final class DdyOrderDetailCallback implements DdyOrderContract.TCallback<DdyOrderInfo> {
    public final DdyGameController controller;
    public final String gameBundleId;

    public DdyOrderDetailCallback(DdyGameController controller, String gameBundleId) {
        this.controller = controller;
        this.gameBundleId = gameBundleId;
    }

    @Override
    public void onSuccess(DdyOrderInfo info) {
        Logger2.info(controller.getLogTag(), "order detail: " + info);
        controller.start(gameBundleId, info, false);
    }

    @Override
    public void onFail(DdyOrderErrorConstants errorCode, String message) {
        Logger2.error(controller.getLogTag(), "order detail failed " + errorCode + " " + message);
        controller.callback.onResult(-80001, message, new Object[]{null});
    }
}
