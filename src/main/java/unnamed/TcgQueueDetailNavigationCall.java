/*
 * Unpacks the captured state array into the arguments of toTcgCloudGameQueueDetail_aroundBody30
 * and calls it; the args passed to run are not read.
 */
package unnamed;

import android.content.Context;
import com.fenrelor.syb.util.NavigationUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Woven closure of NavigationUtil.toTcgCloudGameQueueDetail: BusinessAspect.checkLogin proceeds into it once the user is
 * logged in, and it runs the method's body (toTcgCloudGameQueueDetail_aroundBody30).
 */
public class TcgQueueDetailNavigationCall extends AroundClosure {

    public TcgQueueDetailNavigationCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot order is set by whoever builds the array: 0 the NavigationUtil, 1 the Context, 2 to
        // 4 ints, 5 to 8 strings, 9 the JoinPoint.
        Object[] state = this.state;
        // Conversions.intValue unboxes the numbers stored as objects in slots 2 to 4.
        NavigationUtil.toTcgCloudGameQueueDetail_aroundBody30((NavigationUtil) state[0],
                (Context) state[1],
                Conversions.intValue(state[2]),
                Conversions.intValue(state[3]),
                Conversions.intValue(state[4]),
                (String) state[5],
                (String) state[6],
                (String) state[7],
                (String) state[8],
                (JoinPoint) state[9]);
        // The body returns nothing, so the closure yields null.
        return null;
    }
}
