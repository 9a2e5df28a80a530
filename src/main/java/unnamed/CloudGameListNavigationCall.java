package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven closure of NavigationUtil.toCloudGameList: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toCloudGameList_aroundBody28).
 */
public class CloudGameListNavigationCall extends AroundClosure {

    public CloudGameListNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toCloudGameList_aroundBody28((NavigationUtil) state[0],
                (Context) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
