/*
 * Calls TradeManager.requestPropsOrderDetail_aroundBody6 with state[0] as target, state[1] as the
 * String argument and state[2] as the JoinPoint; run ignores args and returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original body of requestPropsOrderDetail.
 */
public class RequestPropsOrderDetailTask extends AroundClosure {
    public RequestPropsOrderDetailTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TradeManager.requestPropsOrderDetail_aroundBody6((TradeManager) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
