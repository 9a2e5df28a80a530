package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven closure of NavigationUtil.toGiftPkgDetail: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toGiftPkgDetail_aroundBody6).
 */
public class GiftPkgDetailNavigationCall extends AroundClosure {

    public GiftPkgDetailNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toGiftPkgDetail_aroundBody6((NavigationUtil) state[0],
                (Context) state[1],
                (Integer) state[2],
                (String) state[3],
                (Boolean) state[4],
                (Integer) state[5],
                (Boolean) state[6],
                (Boolean) state[7],
                (String) state[8],
                (String) state[9],
                (JoinPoint) state[10]);
        return null;
    }
}
