/*
 * Customizes Umeng push handling: custom messages are handed to a MessageDispatchTask on the main
 * thread, notification messages keep the library's default handling, and getNotification builds
 * the notification shown for a message. On Android O and later it registers a low-importance
 * channel and builds the notification on it; earlier versions use a plain builder.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class PushMessageHandler extends UmengMessageHandler {

    public final PushHelper helper;

    public PushMessageHandler(PushHelper helper) {
        this.helper = helper;
    }

    @Override
    public void dealWithCustomMessage(Context context, final UMessage msg) {

        // Posting to the main looper runs the dispatch task on the UI thread, whichever thread
        // this callback arrives on.
        new Handler(Looper.getMainLooper()).post(new MessageDispatchTask(this, msg));
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {

        // Kept only as an override point; behaviour is the library default.
        super.dealWithNotificationMessage(context, msg);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Logger2.info("UmengHelper", "getNotification 111 msg=" + msg.getRaw().toString()
                + ", msg.builder_id=" + msg.builder_id);

        NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O, notifications must name a channel or they are not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "PUSH_NOTIFY_ID";
            CharSequence name = "PUSH_NOTIFY_NAME";
            // Low importance lets the notification appear without sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Creating a channel whose id already exists does not duplicate it, so repeating this
            // on every message is allowed.
            notificationManager.createNotificationChannel(mChannel);
            // This branch builds from PushHelper.getAppContext() rather than the context passed
            // in.
            Notification notification = new Notification.Builder(PushHelper.getAppContext())
                    .setChannelId(id)
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setTicker(msg.ticker)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.tt_icon).build();
            return notification;
        } else {
            // Pre-O notifications need no channel; this branch also stamps the current time via
            // setWhen.
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.tt_icon)
                    .setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setTicker(msg.ticker)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);
            // getNotification is the older builder method equivalent to build().
            return builder.getNotification();
        }
    }
}
