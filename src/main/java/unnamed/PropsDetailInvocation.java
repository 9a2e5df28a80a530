package unnamed;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.support.v4.app.Fragment;

// Invokes the woven body of TradeManager.requestPropsDetail with the stored arguments
public class PropsDetailInvocation extends JDa {
    public PropsDetailInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object a(Object[] args) {
        // Slots 3 and 4 go through KDa.a and KDa.d instead of a cast; all seven slots must be
        // filled in this order.
        TradeManager.requestPropsDetail_aroundBody2((TradeManager)this.a[0], (Context)this.a[1], (Fragment)this.a[2], KDa.a(this.a[3]), KDa.d(this.a[4]), (ResultCallback2)this.a[5], (JoinPoint)this.a[6]);
        return null;
    }
}
