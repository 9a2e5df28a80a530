/*
 * Handles the confirm click of the prize exchange dialog through AspectJ weaving. onClick wraps
 * the call in a join point built from a static part that is prepared once. It hands that join
 * point to throttleClick, which checks the time limit kept by the BusinessAspect singleton. An
 * accepted click calls finalExchange on the manager with the stored activity and prize.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

/**
 * 兑换奖品按钮
 */
public class PrizeClickListener implements DialogInterface.OnClickListener {
    public final ActManager exchanger;
    public final FragmentActivity activity;
    public final PrizeInfo prizeInfo;

    public PrizeClickListener(ActManager exchanger, FragmentActivity activity, PrizeInfo prizeInfo) {
        this.exchanger=exchanger;
        this.activity = activity;
        this.prizeInfo = prizeInfo;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Packs the dialog and the boxed which value into a join point. The same object is passed
        // both as a JoinPoint and cast to ProceedingJoinPoint.
        JoinPoint point = Factory.makeJP(joinPoint, this, this, dialog, Conversions.intObject(which));
        throttleClick(this, dialog, which, point, BusinessAspect.getInstance(), (ProceedingJoinPoint) point);
    }


    /**
     * Describes the advised onClick. The static initializer fills it in before any instance can
     * receive a click.
     */
    public static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("ActManager.java", PrizeClickListener.class);
        // The strings give the advised method's name, declaring type, parameter types and names,
        // and its void return type.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.manager.act.ActManager$13", "android.content.DialogInterface:int", "dialog:which", "", "void"), 502);
    }

    public static final void exchangePrize(PrizeClickListener listener, DialogInterface dialog, int which, JoinPoint JoinPoint) {
        // The dialog, which and the join point are not read. The exchange depends only on the
        // stored activity and prize.
        listener.exchanger.finalExchange(listener.activity,listener.prizeInfo);
    }


    // Runs the exchange only when enough time has passed since the last accepted click.
    public static final void throttleClick(PrizeClickListener listener, DialogInterface dialog, int which, JoinPoint JoinPoint, BusinessAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        long currentTime = System.currentTimeMillis();
        // Milliseconds since the last accepted click. For example, with a threshold of 1000, a
        // last click at 5000 and now at 5800, the gap is 800 and the tap is dropped. A gap exactly
        // equal to the threshold is dropped too.
        long interval = currentTime - BusinessAspect.getLastPromptTime(aspect);
        if (interval > BusinessAspect.getThreshold(aspect)) {
            // Only accepted clicks move the timestamp, so dropped taps do not lengthen the wait.
            BusinessAspect.setLastPromptTime(aspect, currentTime);

            exchangePrize(listener, dialog, which, proceedingJoinPoint);
        }
    }
}
