package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Woven closure of NavigationUtil.toOrderDetail: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toOrderDetail_aroundBody14).
 */
public class OrderDetailNavigationCall extends AroundClosure {

    public OrderDetailNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toOrderDetail_aroundBody14((NavigationUtil) state[0],
                (Context) state[1],
                Conversions.intValue(state[2]),
                (JoinPoint) state[3]);
        return null;
    }
}
