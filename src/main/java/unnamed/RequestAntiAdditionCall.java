package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs the original body of requestAntiAddition.
 */
public class RequestAntiAdditionCall extends AroundClosure {
    public RequestAntiAdditionCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        H5gManager.requestAntiAddition_aroundBody4((H5gManager) p[0], Conversions.intValue(p[1]), (JoinPoint) p[2]);
        return null;
    }
}
