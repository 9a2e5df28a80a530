/*
 * AspectJ around-closure that unpacks its stored state array, calls H5gManager's
 * tcgCloudGameOpenDetail_aroundBody6 with it, and returns null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs the original body of tcgCloudGameOpenDetail.
 */
public class OpenDetailCall extends AroundClosure {
    public OpenDetailCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the captured state rather than the args parameter. Slot 2 holds a boxed int that
        // Conversions.intValue unboxes, and slot 8 holds the join point.
        Object[] p = state;
        H5gManager.tcgCloudGameOpenDetail_aroundBody6((H5gManager)p[0], (String)p[1], Conversions.intValue(p[2]), (String)p[3], (String)p[4], (String)p[5], (String)p[6], (String)p[7], (JoinPoint)p[8]);
        return null;
    }
}
