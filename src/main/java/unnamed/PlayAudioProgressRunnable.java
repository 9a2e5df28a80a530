/*
 * Updates audio playback UI from the object returned by PicturePlayAudioActivity.b. It copies that
 * object's position and duration into text views (formatted with TC.b) and a progress view, then
 * schedules activity.x on activity.w after 200 ms.
 */
package unnamed;

import com.luck.picture.lib.PicturePlayAudioActivity;

public class PlayAudioProgressRunnable implements Runnable {
    public PlayAudioProgressRunnable(PicturePlayAudioActivity activity) {
        this.activity = activity;
    }

    public final PicturePlayAudioActivity activity;

    @Override
    public void run() {
        try {
            // Nothing is updated or rescheduled when b returns null.
            if (PicturePlayAudioActivity.b(this.activity) != null) {
                PicturePlayAudioActivity.c(this.activity).setText(TC.b(PicturePlayAudioActivity.b(this.activity).getCurrentPosition()));
                PicturePlayAudioActivity.d(this.activity).setProgress(PicturePlayAudioActivity.b(this.activity).getCurrentPosition());
                PicturePlayAudioActivity.d(this.activity).setMax(PicturePlayAudioActivity.b(this.activity).getDuration());
                PicturePlayAudioActivity.e(this.activity).setText(TC.b(PicturePlayAudioActivity.b(this.activity).getDuration()));
                // This repost happens only after every view update succeeds. An exception skips
                // it, and the catch only prints it.
                this.activity.w.postDelayed(this.activity.x, 200L);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
