package unnamed;

import com.zalrezo.ddysdk.device.base.constants.DdyDeviceErrorConstants;
import com.zalrezo.ddysdk.device.command.DdyDeviceCommandContract;

/**
 * Outcome of running the game on the cloud phone: once it runs, the picture is started and the
 * play screen hears 80001; a failure is a game error (-80001).
 */
public final class RunAppCallback implements DdyDeviceCommandContract.Callback {
    public final DdyGameController controller;

    public RunAppCallback(DdyGameController controller) {
        this.controller = controller;
    }

    @Override
    public void success(Object data) {
        Logger2.info(controller.getLogTag(), "runApp success");
        controller.start();
        controller.callback.onResult(80001, "", new Object[]{null});
    }

    @Override
    public void failure(DdyDeviceErrorConstants error, String msg) {
        Logger2.error(controller.getLogTag(), "runApp failure " + error + " msg=" + msg);
        controller.callback.onResult(-80001, msg, new Object[]{null});
    }
}
