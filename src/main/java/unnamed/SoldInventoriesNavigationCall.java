package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Woven closure of NavigationUtil.toSoldInventories: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toSoldInventories_aroundBody8).
 */
public class SoldInventoriesNavigationCall extends AroundClosure {

    public SoldInventoriesNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toSoldInventories_aroundBody8((NavigationUtil) state[0],
                (Context) state[1],
                Conversions.intValue(state[2]),
                Conversions.intValue(state[3]),
                Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        return null;
    }
}
