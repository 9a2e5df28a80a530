package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original body of AdultControlHelper.setUserAdulted.
 */
public class SetUserAdultedTask extends AroundClosure {
    public SetUserAdultedTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        AdultControlHelper.setUserAdultedBody((AdultControlHelper) p[0], ArgUtil.toBoolean(p[1]), (JoinPoint) p[2]);
        return null;
    }
}
