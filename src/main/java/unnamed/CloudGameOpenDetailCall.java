/*
 * On run, the state array (manager, game id, three strings, join point) is unpacked and the
 * cloudGameOpenDetail body is called. The result is null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs the original body of cloudGameOpenDetail.
 */
public class CloudGameOpenDetailCall extends AroundClosure {
    public CloudGameOpenDetailCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        // Conversions.intValue unboxes the game id, which is stored as an object in state[1].
        H5gManager.cloudGameOpenDetail_aroundBody8((H5gManager) p[0], Conversions.intValue(p[1]), (String) p[2], (String) p[3], (String) p[4], (JoinPoint) p[5]);
        return null;
    }
}
