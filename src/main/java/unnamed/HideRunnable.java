package unnamed;

import com.fenrelor.syb.client.floatv.floatball.FloatBall;

/**
 * After a while untouched, the ball slides half behind the nearer screen edge.
 */
public class HideRunnable extends DelayedRunnable {
    public final FloatBall ball;

    public HideRunnable(FloatBall ball) {
        this.ball = ball;
    }

    @Override
    public void execute() {
        if (FloatBall.isHalfHideAllowed(ball) && FloatBall.isAttached(ball) && !FloatBall.isSnapping(ball)) {
            FloatBall.computeSnap(ball, true, true);
        }
    }
}
