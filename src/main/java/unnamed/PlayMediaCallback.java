package unnamed;

import com.zalrezo.ddysdk.device.media.DdyDeviceMediaContract;

/**
 * Outcome of starting the cloud phone's picture: success is reported to the play screen as 80001,
 * a failure as a media error (-80002).
 */
public final class PlayMediaCallback implements DdyDeviceMediaContract.PlayCallback {
    public final DdyGameController controller;

    public PlayMediaCallback(DdyGameController controller) {
        this.controller = controller;
    }

    @Override
    public void success() {
        Logger2.info(controller.getLogTag(), "playMedia success");
        controller.callback.onResult(80001, "", new Object[]{null});
    }

    @Override
    public void failure(int code, String msg) {
        Logger2.error(controller.getLogTag(), "playMedia failure code=" + code + " msg=" + msg);
        controller.callback.onResult(-80002, msg, new Object[]{null});
    }
}
