package unnamed;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class PropsOrderNavigationCall extends AroundClosure {
    public PropsOrderNavigationCall(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        // args must hold eleven entries in this order, with the join point last. Primitives are
        // unboxed through Conversions.
        NavigationUtil.toPropsOrder_aroundBody22((NavigationUtil) args[0], (Context) args[1], Conversions.longValue(args[2]), (String) args[3], (String) args[4], (String) args[5], (String) args[6], (String) args[7], Conversions.intValue(args[8]), Conversions.floatValue(args[9]), (JoinPoint) args[10]);
        return null;
    }
}
