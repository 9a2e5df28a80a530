/*
 * Reads position and duration from the player and updates its progress as a whole percentage along
 * with both raw values.
 */
package unnamed;

import cn.jzvd.JZVideoPlayer;

public class VideoProgressRunnable implements Runnable {
    public final JZVideoPlayer.a timerTask;

    public VideoProgressRunnable(JZVideoPlayer.a timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        long position = this.timerTask.this$0.j();
        long duration = this.timerTask.this$0.k();
        // Percent is position * 100 / duration in long integer math, with a duration of 0 replaced
        // by 1 to avoid division by zero: 30,000 of 120,000 gives 25.
        int progress = (int) (((position * 100) / (duration == 0 ? 1 : duration)));
        this.timerTask.this$0.setProgressAndText(progress, position, duration);
    }
}
