package unnamed;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice of the invitation share: only a logged-in user shares; a guest is sent to login.
 */
public class InvocationAspect {
    private static final InvocationAspect INSTANCE = new InvocationAspect();

    public static InvocationAspect getInstance() {
        return INSTANCE;
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            Object target = joinPoint.getThis();
            if (target instanceof Context) {
                NavigationUtil.getInstance().toLogin((Context) target);
            }
            return null;
        }
        return joinPoint.proceed();
    }
}
