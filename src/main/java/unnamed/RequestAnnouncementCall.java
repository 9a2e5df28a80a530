package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that runs the original body of requestAnnouncement.
 */
public class RequestAnnouncementCall extends AroundClosure {
    public RequestAnnouncementCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        H5gManager.requestAnnouncement_aroundBody2((H5gManager) p[0], Conversions.intValue(p[1]), (JoinPoint) p[2]);
        return null;
    }
}
