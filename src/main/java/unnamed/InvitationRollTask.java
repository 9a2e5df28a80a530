/*
 * Runs one tick of a repeating loop on activity.handler. While packetState is 0 it shakes the
 * packet image, and it shows the next roll message in broadcastSwitcher. It then reposts
 * activity.delayedTask 3000 ms later.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.fenrelor.syb.client.myself.InvitationActivity;

public class InvitationRollTask implements Runnable {
    public final InvitationActivity activity;

    public InvitationRollTask(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.packetImage != null && activity.packetState == 0) {
            // Swings 0 → 8 → −8 → 0 degrees in 400 ms; with 3 repeats it plays 4 times, 1600 ms in
            // all, inside the 3000 ms interval.
            ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(activity.packetImage, "rotation", 0.0F, 8.0f, -8.0f, 0.0F).setDuration(400);

            rotateAnim.setRepeatCount(3);
            rotateAnim.setRepeatMode(ValueAnimator.RESTART);

            rotateAnim.start();

        }
        if (activity.broadcastSwitcher!=null && activity.invitationInfo!=null && activity.invitationInfo.getRollMsg()!=null && activity.invitationInfo.getRollMsg().size()>0){

            activity.broadcastSwitcher.setVisibility(View.VISIBLE);

            // pendingCount goes up once per tick and wraps by modulo: with 3 messages, counts 0,
            // 1, 2, 3 show messages 0, 1, 2, 0.
            activity.broadcastSwitcher.setText(activity.invitationInfo.getRollMsg().get(activity.pendingCount++%activity.invitationInfo.getRollMsg().size()));
        }
        // Posted on every tick, so the loop continues even when neither branch ran.
        activity.handler.postDelayed(activity.delayedTask, 3000);
    }


}
