package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The app's aspect. No weaver runs, so the woven methods call its advice directly:
 * checkLogin/around/aroundMethodExecution let the call proceed for a logged-in user; a guest is sent
 * to the login screen and the call proceeds once the login succeeds (LoginStateHandler).
 * aroundJoinPoint drops a repeated call that comes within clickInterval of the last one; the
 * click handlers woven with it read lastClickTime/clickInterval and lastPromptTime/threshold.
 */
public class BusinessAspect {

    private static final BusinessAspect instance = new BusinessAspect();

    public long lastClickTime;
    public long clickInterval = 1000L;
    public long lastPromptTime;
    public long threshold = 1000L;

    public static BusinessAspect getInstance() {
        return instance;
    }

    public static BusinessAspect aspectOf() {
        return instance;
    }

    public static long getLastClickTime(BusinessAspect aspect) {
        return aspect.lastClickTime;
    }

    public static void setLastClickTime(BusinessAspect aspect, long time) {
        aspect.lastClickTime = time;
    }

    public static long getClickInterval(BusinessAspect aspect) {
        return aspect.clickInterval;
    }

    public static long getLastPromptTime(BusinessAspect aspect) {
        return aspect.lastPromptTime;
    }

    public static void setLastPromptTime(BusinessAspect aspect, long time) {
        aspect.lastPromptTime = time;
    }

    public static long getThreshold(BusinessAspect aspect) {
        return aspect.threshold;
    }

    /**
     * Login gate: proceeds at once for a logged-in user, else opens the login screen and proceeds
     * after the login.
     */
    public Object checkLogin(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            return joinPoint.proceed();
        }
        Logger2.info("BusinessAspect", "login required for %s", joinPoint.getSignature());
        EventCenter.addHandlerWithSource(joinPoint, new LoginStateHandler(this, joinPoint));
        NavigationUtil.getInstance().toLogin(findContext(joinPoint));
        return null;
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        return checkLogin(joinPoint);
    }

    public Object aroundMethodExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        return checkLogin(joinPoint);
    }

    /** Around a login result (LoginResultCallback.onSuccess): the follow-up runs as it is. */
    public Object guardTtAccount(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    /** Around a plain setter (AdultControlHelper.setUserAdulted): it runs as it is. */
    public Object aroundExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }

    /**
     * Click throttle: a call within clickInterval of the last accepted one is dropped.
     */
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < clickInterval) {
            return null;
        }
        lastClickTime = now;
        return joinPoint.proceed();
    }

    private static Context findContext(ProceedingJoinPoint joinPoint) {
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Context) {
                return (Context) arg;
            }
        }
        for (Object owner : new Object[]{joinPoint.getThis(), joinPoint.getTarget()}) {
            if (owner instanceof Context) {
                return (Context) owner;
            }
            if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null) {
                return ((Fragment) owner).getActivity();
            }
        }
        Activity top = App.getInstance().getTopActivity();
        return top != null ? top : App.getInstance();
    }
}
