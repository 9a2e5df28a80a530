package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Woven closure of NavigationUtil.toH5Game: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toH5Game_aroundBody16).
 */
public class H5GameNavigationCall extends AroundClosure {

    public H5GameNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toH5Game_aroundBody16((NavigationUtil) state[0],
                (Context) state[1],
                Conversions.intValue(state[2]),
                (String) state[3],
                (String) state[4],
                (String) state[5],
                (String) state[6],
                (JoinPoint) state[7]);
        return null;
    }
}
