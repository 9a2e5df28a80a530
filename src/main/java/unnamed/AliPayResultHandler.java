package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the Alipay SDK's raw result (what = 1) on the main thread and logs its status; 9000 is
 * the only paid status.
 */
public class AliPayResultHandler extends Handler {
    public final AliPayManager manager;

    public AliPayResultHandler(AliPayManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String result = String.valueOf(msg.obj);
            boolean paid = result.contains("resultStatus={9000}");
            Logger2.info("RSDK:AliPay", "pay result: " + (paid ? "paid" : "not paid") + ", " + result);
        }
    }
}
