/*
 * AspectJ around closure. Its state array holds the target AdultControlHelper, the boxed adult
 * flag and the join point, in that order; run unpacks them to call setUserAdultedBody and always
 * returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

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
        AdultControlHelper.setUserAdultedBody((AdultControlHelper) p[0], Conversions.booleanValue(p[1]), (JoinPoint) p[2]);
        return null;
    }
}
