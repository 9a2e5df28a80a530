/*
 * Opens the user's credits screen when a view is clicked, but at most once per interval kept by a
 * shared BusinessAspect. onClick wraps the click in a join point built from the static
 * methodSignature and hands it to onClickThrottled, which compares the time since the aspect's
 * last accepted click against its threshold before calling openCredits. The static initializer
 * fills methodSignature once, when the class loads, so every later click reuses the same
 * signature.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public class CreditsClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart methodSignature = null;
    public final NeedLoginItemBinder item;

    public CreditsClickListener(NeedLoginItemBinder item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(methodSignature, this, this, v);
        onClickThrottled(this, v, joinPoint, BusinessAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void openCredits(CreditsClickListener listener, View view, JoinPoint joinPoint) {
        NavigationUtil.getInstance().toMyCredits(listener.item.context, 1);
    }

    // Only lets the click through when the aspect's interval since the last accepted click has passed.
    public static final void onClickThrottled(CreditsClickListener listener, View view, JoinPoint joinPoint, BusinessAspect aspect, ProceedingJoinPoint proceedingPoint) {
        long currentTime = System.currentTimeMillis();
        // Milliseconds, strictly greater: with a threshold of 500 and a last accepted click at
        // 1000, a click at 1400 is dropped and one at 1501 goes through.
        if (currentTime - BusinessAspect.getLastPromptTime(aspect) > BusinessAspect.getThreshold(aspect)) {
            // Only accepted clicks move the timestamp, so dropped clicks do not extend the wait.
            BusinessAspect.setLastPromptTime(aspect, currentTime);
            openCredits(listener, view, proceedingPoint);
        }
    }

    // Builds the static description of onClick used for each join point.
    public static void initJoinPoints() {
        Factory factory = new Factory("LoginBinder.java", CreditsClickListener.class);
        methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.credit.LoginBinder$2", "android.view.View", "v", "", "void"), 63);
    }

    static {
        initJoinPoints();
    }
}
