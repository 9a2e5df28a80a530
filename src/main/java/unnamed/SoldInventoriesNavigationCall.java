package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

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
                ArgUtil.toInt(state[2]),
                ArgUtil.toInt(state[3]),
                ArgUtil.toBoolean(state[4]),
                (JoinPoint) state[5]);
        return null;
    }
}
