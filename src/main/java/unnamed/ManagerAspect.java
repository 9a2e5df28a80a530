package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice of LoginManager's woven methods (login without md5, unbind phone): logs the call
 * and runs it.
 */
public class ManagerAspect {
    public static final ManagerAspect INSTANCE = new ManagerAspect();

    public static ManagerAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundLoginCall(ProceedingJoinPoint joinPoint) throws Throwable {
        Logger2.debug("ManagerAspect", "around %s", joinPoint.getSignature().getName());
        return joinPoint.proceed();
    }

    public Object aroundUnbindPhoneCall(ProceedingJoinPoint joinPoint) throws Throwable {
        Logger2.debug("ManagerAspect", "around %s", joinPoint.getSignature().getName());
        return joinPoint.proceed();
    }
}
