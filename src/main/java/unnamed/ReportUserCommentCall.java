/*
 * An AspectJ around-closure that replays a call to report a user comment. It ignores the params
 * passed to run and instead uses the state array captured at construction. The boxed arguments are
 * converted back to primitives before the call.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

public class ReportUserCommentCall extends AroundClosure {
    public ReportUserCommentCall(Object[] argsToPass) {
        super(argsToPass);
    }

    @Override
    public Object run(Object[] params) {
        // The expected layout of state is: 0 the GameManager, 1 and 2 longs, 3 and 4 ints, 5 the
        // result callback, 6 the join point. Any other order fails the casts or conversions.
        Object[] parameters = state;
        GameManager.reportUserCommentBody((GameManager) parameters[0],
                Conversions.longValue(parameters[1]),Conversions.longValue(parameters[2]),
                Conversions.intValue(parameters[3]),Conversions.intValue(parameters[4]),
                (ResultCallback5) parameters[5],
                (JoinPoint) parameters[6]);
        // The reported call returns nothing, so the closure always returns null.
        return null;
    }
}
