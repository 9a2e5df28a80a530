/*
 * Shows a loading dialog while a trade is published and reacts to its success, progress and fail
 * broadcasts. showWithListener opens the dialog, then registers one receiver on the application
 * context and replaces any receiver the singleton held before. Progress broadcasts update the
 * dialog message. Success and fail close the dialog, and fail also shows extra_msg as a toast when
 * present. unregister removes the receiver but leaves the dialog alone.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class TradePublishNotifier {

    public interface TradeNotificationListener {
        void onFail(Intent intent);

        void onProgress(Intent intent);

        void onSuccess(Intent intent);
    }

    /**
     * This field is static and shared, and each show overwrites it, so dismiss and progress
     * updates act on the dialog shown most recently.
     */
    public static LoadingDialog loadingDialog;
    public TradeNotificationReceiver receiver;

    private static class TradeNotificationReceiver extends BroadcastReceiver {
        public TradeNotificationListener listener;

        public TradeNotificationReceiver(TradeNotificationListener tradeNotificationListener) {
            this.listener = tradeNotificationListener;
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            Log.d("TradePublishReceiver", "onReceive: " + intent.getAction());
            String action = intent.getAction();
            // The listener runs before the dialog is updated or closed, and actions other than the
            // three listed are only logged.
            if ("com.fenrelor.syb.client.trade.service.trade_notification_success".equals(action)) {
                if (this.listener != null) {
                    this.listener.onSuccess(intent);
                }
                TradePublishNotifier.dismiss();
            } else {
                if ("com.fenrelor.syb.client.trade.service.trade_notification_progress".equals(action)) {
                    if (this.listener != null) {
                        this.listener.onProgress(intent);
                    }
                    TradePublishNotifier.updateProgress(intent.getStringExtra("extra_msg"));
                }
                if ("com.fenrelor.syb.client.trade.service.trade_notification_fail".equals(action)) {
                    if (this.listener != null) {
                        this.listener.onFail(intent);
                    }
                    // A fail broadcast without extra_msg closes the dialog without a toast.
                    String stringExtra = intent.getStringExtra("extra_msg");
                    if (stringExtra != null) {
                        UiUtils.showToast(context, stringExtra);
                    }
                    TradePublishNotifier.dismiss();
                }
            }
        }
    }

    public static void showProgressMessage(String message) {
        Dialog dialog = loadingDialog;
        // Does nothing if no dialog has been shown, if it is already closed, or if message is
        // null.
        if (dialog != null && dialog.isShowing() && message != null) {
            loadingDialog.setMessage(message);
        }
    }

    /**
     * Double-checked locking: volatile makes the fully built instance visible to other threads.
     */
    public static volatile TradePublishNotifier instance = null;

    public static TradePublishNotifier getInstance() {
        if (instance == null) {
            synchronized (TradePublishNotifier.class) {
                if (instance == null) {
                    instance = new TradePublishNotifier();
                }
            }
        }
        return instance;
    }

    public static void updateProgress(String message) {
        showProgressMessage(message);
    }

    public static void show(Activity activity) {
        showWithListener(activity, (TradeNotificationListener) null);
    }

    public static void dismissLoadingDialog() {
        Dialog dialog = loadingDialog;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        loadingDialog.dismiss();
    }

    public static void dismiss() {
        dismissLoadingDialog();
    }

    public static void showWithListener(Activity activity, TradeNotificationListener tradeNotificationListener) {
        if (activity == null) {
            return;
        }
        // The dialog is shown before the application context is checked, so a null context leaves
        // the dialog open with no receiver registered.
        loadingDialog = UiUtils.showLoadingDialog(activity, null);
        Context applicationContext = activity.getApplicationContext();
        if (applicationContext == null) {
            return;
        }
        TradePublishNotifier tradePublishNotifier = getInstance();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.fenrelor.syb.client.trade.service.trade_notification_success");
        intentFilter.addAction("com.fenrelor.syb.client.trade.service.trade_notification_progress");
        intentFilter.addAction("com.fenrelor.syb.client.trade.service.trade_notification_fail");
        // The previous receiver is unregistered first, so an earlier listener stops receiving
        // broadcasts once a new show call registers its own.
        if (tradePublishNotifier.receiver != null) {
            applicationContext.unregisterReceiver(tradePublishNotifier.receiver);
        }
        tradePublishNotifier.receiver = new TradeNotificationReceiver(tradeNotificationListener);
        // It is registered on the application context, so it stays registered after the activity
        // closes until unregister is called.
        applicationContext.registerReceiver(tradePublishNotifier.receiver, intentFilter);
    }

    /**
     * Any exception from unregisterReceiver is printed and swallowed, and the field is cleared
     * either way, so the next show registers from scratch.
     */
    public static void unregister(Context context) {
        TradePublishNotifier tradePublishNotifier = getInstance();
        if (tradePublishNotifier.receiver != null) {
            try {
                context.unregisterReceiver(tradePublishNotifier.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tradePublishNotifier.receiver = null;
        }
    }
}
