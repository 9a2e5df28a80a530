/*
 * Opens the score center from a credit prize screen, and ignores taps that come too soon after the
 * last accepted one. A static initializer builds an AspectJ static join-point descriptor for a
 * method-execution of onClick(View). Each click wraps that descriptor into a join point and hands
 * it to throttledClick with the BusinessAspect instance, whose lastPromptTime and threshold fields
 * hold the throttle state.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.util.NavigationUtil;

public class ScoreCenterClickListener implements View.OnClickListener {

    /**
     * Built once by initJoinPoints in the static block, before any click can use it.
     */
    public static JoinPoint.StaticPart joinPoint = null;

    public final CreditPrizeDetailFragment fragment;

    static {
        initJoinPoints();
    }

    public ScoreCenterClickListener(final CreditPrizeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(final View v) {
        // The listener serves as both this and target, and the tapped view is the single argument.
        final JoinPoint joinPoint =
                Factory.makeJP(ScoreCenterClickListener.joinPoint, this, this, v);
        throttledClick(this, v, joinPoint, BusinessAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Describes a public void onClick(View v) method of the named class through the AspectJ
     * Factory.
     */
    public static void initJoinPoints() {

        final Factory factory = new Factory("CreditPrizeDetailFragment.java", ScoreCenterClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.fenrelor.syb.client.credit.CreditPrizeDetailFragment$2",
                "android.view.View", "v", "", "void"), 195);
    }

    /**
     * Uses only the view's context; the listener and join point arguments are not read.
     */
    public static final void openScoreCenter(final ScoreCenterClickListener listener,
            final View v,
            final JoinPoint joinPoint) {
        NavigationUtil.getInstance().toScoreCenterActivity(v.getContext());
    }

    /**
     * A click passes only when strictly more than threshold milliseconds have passed since the
     * last accepted click. With a threshold of 500 and a last accepted click at 1000, a click at
     * 1400 is dropped and one at 1600 opens the score center. Only accepted clicks move
     * lastPromptTime, so rapid taps are measured from the last accepted tap.
     */
    public static final void throttledClick(final ScoreCenterClickListener sceneToken,
            final View v,
            final JoinPoint joinPoint,
            final BusinessAspect aspect,
            final ProceedingJoinPoint joinPoint1) {

        // 距上次点击超过阈值才响应
        final long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - aspect.lastPromptTime > aspect.threshold) {
            aspect.lastPromptTime = currentTimeMillis;
            ScoreCenterClickListener.openScoreCenter(sceneToken, v, joinPoint1);
            return;
        }
    }
}
