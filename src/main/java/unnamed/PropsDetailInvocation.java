package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import android.content.Context;
import android.support.v4.app.Fragment;

// Invokes the woven body of TradeManager.requestPropsDetail with the stored arguments
public class PropsDetailInvocation extends AroundClosure {
    public PropsDetailInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slots 3 and 4 are unboxed through Conversions instead of a cast; all seven slots must be
        // filled in this order.
        TradeManager.requestPropsDetail_aroundBody2((TradeManager)this.state[0], (Context)this.state[1], (Fragment)this.state[2], Conversions.booleanValue(this.state[3]), Conversions.longValue(this.state[4]), (ResultCallback5)this.state[5], (JoinPoint)this.state[6]);
        return null;
    }
}
