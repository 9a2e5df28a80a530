/*
 * Counts quick clicks and, on the click after the count reaches 3, checks external storage for a
 * fixed file name and logs whether it exists. The count resets to 0 on that check and on any click
 * too slow for the run.
 */
package unnamed;

import android.os.Environment;
import android.os.SystemClock;
import android.view.View;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

import java.io.File;

public class SecretClickListener implements View.OnClickListener {
    public final UserDetailInfoActivity activity;
    public long lastClickTime;
    public int time;

    public SecretClickListener(UserDetailInfoActivity activity) {
        this.activity = activity;
        this.time = 0;
        this.lastClickTime = 0;
    }

    @Override
    public void onClick(View v) {
        try {
            // A run starts here: the first click records the time and then counts itself through
            // the check below, so time becomes 1.
            if (this.time == 0) {
                this.lastClickTime = SystemClock.elapsedRealtime();
            } else if (this.time == 3) {
                this.time = 0;
                File sdDir = Environment.getExternalStorageDirectory();
                String sdPath = sdDir.getPath();
                File desFile = new File(sdPath, "patch_signed_7zip.apk");
                if (desFile.exists()) {
                    System.out.println(this.activity.logTag + " patchFile is start install");
                    Logger2.log(this.activity.logTag, "patchFile is start install");
                    return;
                } else {
                    System.out.println(this.activity.logTag + " no patchFile");
                    Logger2.log(this.activity.logTag, "no patchFile");
                    return;
                }
            }
            // Timing runs from the first click of the run, not the previous click: clicks at 0,
            // 700 and 1400 ms reach 3, while a click at 1600 ms resets.
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1500) {
                this.time++;
            } else {
                // The slow click restarts timing but leaves the count at 0, so the next click
                // starts a new run.
                this.time = 0;
                this.lastClickTime = SystemClock.elapsedRealtime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
