package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven closure of NavigationUtil.toUdesk: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toUdesk_aroundBody20).
 */
public class UdeskNavigationCall extends AroundClosure {

    public UdeskNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toUdesk_aroundBody20((NavigationUtil) state[0],
                (Context) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
