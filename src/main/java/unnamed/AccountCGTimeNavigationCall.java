package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Woven closure of NavigationUtil.toAccountCGTime: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toAccountCGTime_aroundBody4).
 */
public class AccountCGTimeNavigationCall extends AroundClosure {

    public AccountCGTimeNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toAccountCGTime_aroundBody4((NavigationUtil) state[0],
                (Context) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
