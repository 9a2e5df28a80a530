/*
 * Runs an Alipay payment and hands the raw result string to the manager's handler in a message
 * whose what is 1 and whose obj holds the result.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

public class AlipayPayTask implements Runnable
{
        public final AliPayManager host;
        public final Activity activity;
        public final String orderInfo;

        public AlipayPayTask(AliPayManager host, Activity activity, String orderInfo) {
            this.host = host;
            this.activity = activity;
            this.orderInfo = orderInfo;
        }

        @Override
        public void run()
        {
            // PayTask.pay blocks until the payment flow ends, so run is meant for a worker thread
            // rather than the main thread.
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            String result = alipay.pay(orderInfo, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;

            AliPayManager.getHandler(host).sendMessage(msg);
        }
    }
