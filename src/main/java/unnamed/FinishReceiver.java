package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the one-pixel keep-alive activity when the "finish" broadcast comes (screen on).
 */
public class FinishReceiver extends BroadcastReceiver {

    public final Activity activity;

    public FinishReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("finish".equals(intent.getAction()) && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
