/*
 * AspectJ around-closure that unpacks seven captured values from state and passes them to
 * H5gManager.order_aroundBody0; the run arguments are ignored and null is returned.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

import android.support.v4.app.FragmentActivity;

public class OrderTask extends AroundClosure {
    public OrderTask(Object[] argArray) {
        super(argArray);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must be manager, activity, boxed int, string, request, callback, join
        // point.
        H5gManager.order_aroundBody0((H5gManager) (this.state[0]), (FragmentActivity) this.state[1], Conversions.intValue(this.state[2]), (String) (this.state[3]), (JsBridgeMessage.JsBridgeRequest) (this.state[4]), (ResultCallback5) (this.state[5]), (JoinPoint) this.state[6]);
        return null;
    }
}
