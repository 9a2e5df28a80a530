package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Login gate put around manager methods: a signed-in user runs the method, a guest is sent to the
 * login screen (when the call carries a Context) and the method does not run.
 */
public class LoginCheckAspect {
    private static final LoginCheckAspect INSTANCE = new LoginCheckAspect();

    public static LoginCheckAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundLoginCheck(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!ServiceLocator.get(AccountApi.class).isGuest()) {
            return joinPoint.proceed();
        }
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof Context) {
                NavigationUtil.getInstance().toLogin((Context) arg, true);
                break;
            }
        }
        return null;
    }
}
