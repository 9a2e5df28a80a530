/*
 * Dialog dismiss callback for a picture selector activity. On dismiss it removes a pending
 * callback from the activity's handler, posts a DismissDelayTask to run after 30 ms, and closes a
 * second dialog held by the activity if that dialog is still showing.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.luck.picture.lib.PictureSelectorActivity;

public class ActivityDismissListener implements DialogInterface.OnDismissListener {
    public final PictureSelectorActivity activity;
    public final String text;

    public ActivityDismissListener(PictureSelectorActivity activity, String str) {
        this.activity = activity;
        this.text = str;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PictureSelectorActivity activity = this.activity;
        activity.Q.removeCallbacks(activity.R_2);
        // A Handler built with no arguments binds to the calling thread's looper, so this line
        // needs a looper thread; dialog dismiss callbacks arrive on the UI thread.
        new Handler().postDelayed(new DismissDelayTask(this), 30L);
        // Any exception from closing the second dialog is printed and swallowed, so the rest of
        // the dismiss handling is not cut short.
        try {
            if (PictureSelectorActivity.l(this.activity) != null && PictureSelectorActivity.l(this.activity).isShowing()) {
                PictureSelectorActivity.l(this.activity).dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
