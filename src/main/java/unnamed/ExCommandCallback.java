/*
 * Receives events from the device extended-command channel for a game controller session, logging
 * each one under the controller's tag. A failure schedules a retry after two seconds while the
 * session's retry count is below five. Messages of type "extmessage" go to the session together
 * with the controller's context, the helper, the device index and the tag.
 */
package unnamed;

import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandContract;
import com.zalrezo.ddysdk.device.extendcommand.DdyDeviceExCommandHelper;

public final class ExCommandCallback implements DdyDeviceExCommandContract.Callback {
    public final String tag;
    public final DdyGameController.ExCommandSession owner;

    public ExCommandCallback(DdyDeviceExCommandHelper helper, DdyGameController.ExCommandSession owner, String tag) {
        this.helper = helper;
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void onClosed(DdyDeviceExCommandContract.IPresenter presenter, String msg) {
        Logger2.log(DdyGameController.getLogTag(this.owner.outer), "ExCommander onClosed, msg=" + msg);
    }

    @Override
    public void onConnected(DdyDeviceExCommandContract.IPresenter presenter) {
        Logger2.log(DdyGameController.getLogTag(this.owner.outer), "ExCommander onConnected");
    }

    @Override
    public void onFailure(DdyDeviceExCommandContract.IPresenter presenter, String msg) {
        Logger2.log(DdyGameController.getLogTag(this.owner.outer), "ExCommander onFailure, msg=" + msg + ", retry time = " + DdyGameController.ExCommandSession.getRetryCount(this.owner));
        // For example, a retry count of 4 posts a retry, while 5 posts none; this class only reads
        // the count and never updates it.
        if (DdyGameController.ExCommandSession.getRetryCount(this.owner) < 5) {
            DdyGameController.getHandler(this.owner.outer).postDelayed(new RetryInitRunnable(this), 2000);
        }
    }

    @Override
    public void onMessage(DdyDeviceExCommandContract.IPresenter presenter, String type, String content) {
        Logger2.log(DdyGameController.getLogTag(this.owner.outer), "ExCommander onMessage, msg=" + type + " , " + content);
        // Messages of any other type are only logged.
        if ("extmessage".equals(type)) {
            owner.handleExtMessage(content, this.owner.outer.getContext(), this.helper, this.owner.outer.getDeviceIndex(), this.tag);
        }
    }

    @Override
    public void onSended(DdyDeviceExCommandContract.IPresenter presenter) {
        Logger2.log(DdyGameController.getLogTag(this.owner.outer), "ExCommander onSended");
    }

    public final DdyDeviceExCommandHelper helper;
}
