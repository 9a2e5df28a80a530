package unnamed;

import android.content.Context;

import com.fenrelor.syb.push.MIPushMessageReceiver;

/**
 * The server's answer to the Xiaomi push token: only logged.
 */
public class RegisterCallback2 extends ResultCallback5 {
    public final MIPushMessageReceiver receiver;

    public RegisterCallback2(MIPushMessageReceiver receiver, Context context) {
        super(context);
        this.receiver = receiver;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Logger2.log("MiPush", "regist push token %s, code = %d", receiver.mRegId, code);
    }
}
