/*
 * AspectJ around-closure for a coupon request: run ignores its argument, casts the three captured
 * state values and passes them to the handler's woven body, then returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import com.fenrelor.syb.model.CouponActVerifyInfo;

public class CouponVerifyInvoker extends AroundClosure {

    public CouponVerifyInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NovicePkgPopoverHandler.requestCoupon_aroundBody0((NovicePkgPopoverHandler)state[0], (CouponActVerifyInfo)state[1], (JoinPoint)state[2]);
        return null;
    }
}
