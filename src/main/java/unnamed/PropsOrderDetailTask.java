/*
 * AspectJ around-closure that, when run, unpacks its state array and calls
 * NavigationUtil.toPropsOrderDetail_aroundBody26 with it, always returning null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class PropsOrderDetailTask extends AroundClosure {

    public PropsOrderDetailTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // The state order is fixed: NavigationUtil target, Context, String, boxed boolean
        // unwrapped by Conversions, String, JoinPoint; any other order fails the casts.
        NavigationUtil.toPropsOrderDetail_aroundBody26((NavigationUtil) state[0], (Context) state[1], (String) state[2], Conversions.booleanValue(state[3]), (String) state[4], (JoinPoint) state[5]);
        return null;
    }
}
