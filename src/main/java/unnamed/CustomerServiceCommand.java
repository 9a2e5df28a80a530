/*
 * Runs a contact-customer-service action as a Task. execute calls ExternalUrlLauncher.tryLaunch
 * with the stored context. It then reports the outcome to the device through the ex-command
 * helper, sending the success or failure code under the same "ttwanplusconnectservice" key.
 */
package unnamed;

import android.content.Context;

import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandHelper;
import com.fenrelor.syb.model.CGReplyStatus;

public final class CustomerServiceCommand implements Task {

    final public Context context;
    final public DdyDeviceExCommandHelper exCommandHelper;

    public CustomerServiceCommand(Context context, DdyDeviceExCommandHelper exHelper) {
        this.context = context;
        this.exCommandHelper = exHelper;
    }

    @Override
    public void execute() {
        boolean jump = ExternalUrlLauncher.tryLaunch(context);
        if (jump) {
            exCommandHelper.sendMsg("ttwanplusconnectservice", CGReplyStatus.SUCCESS.getCode());

        } else {
            Call.log("跳转客服失败");
            exCommandHelper.sendMsg("ttwanplusconnectservice", CGReplyStatus.FAILURE.getCode());
        }
    }

    @Override
    public String toString() {
        // Fixed label returned when the command is printed or logged.
        return "联系客服命令";
    }
}
