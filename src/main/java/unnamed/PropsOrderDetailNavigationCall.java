package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven closure of NavigationUtil.toPropsOrderDetail: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toPropsOrderDetail_aroundBody24).
 */
public class PropsOrderDetailNavigationCall extends AroundClosure {

    public PropsOrderDetailNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toPropsOrderDetail_aroundBody24((NavigationUtil) state[0],
                (Context) state[1],
                (String) state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
