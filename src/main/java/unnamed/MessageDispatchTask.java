package unnamed;

import com.fenrelor.syb.app.App;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

/**
 * A custom (non-notification) push message on the main thread: reported to the push service as
 * handled and logged.
 */
public class MessageDispatchTask implements Runnable {
    public final PushMessageHandler handler;
    public final UMessage message;

    public MessageDispatchTask(PushMessageHandler handler, UMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        UTrack.getInstance(App.getInstance()).trackMsgClick(message);
        Logger2.info("UmengHelper", "custom message: " + message.custom);
    }
}
