/*
 * Copies getCurrentPosition and getDuration from the object that k returns into two formatted time
 * texts and into a progress value with its maximum. It then posts R_2 on Q with a delay of 200,
 * but only while k returns non-null.
 */
package unnamed;

import com.luck.picture.lib.PictureSelectorActivity;

public class ProgressUpdater implements Runnable {
    public final PictureSelectorActivity activity;

    public ProgressUpdater(PictureSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any exception ends this round after its trace is printed, and R_2 is not posted again.
        try {
            if (PictureSelectorActivity.k(activity) != null) {
                PictureSelectorActivity.m(activity).setText(TimeFormatter.formatTime(PictureSelectorActivity.k(activity).getCurrentPosition()));
                PictureSelectorActivity.b(activity).setProgress(PictureSelectorActivity.k(activity).getCurrentPosition());
                PictureSelectorActivity.b(activity).setMax(PictureSelectorActivity.k(activity).getDuration());
                PictureSelectorActivity.c(activity).setText(TimeFormatter.formatTime(PictureSelectorActivity.k(activity).getDuration()));
                activity.Q.postDelayed(activity.R_2, 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
