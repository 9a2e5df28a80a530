/*
 * Closure whose run unpacks the six values stored at construction (target, Context, three Strings
 * and the JoinPoint) in array order 0–5 and calls NavigationUtil.toGameYunActivity_aroundBody0
 * with them, so the state array must be built in exactly that order.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class GameYunNavigationClosure extends AroundClosure {
    public GameYunNavigationClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigationUtil.toGameYunActivity_aroundBody0((NavigationUtil) state[0], (Context) state[1], (String) state[2],
                (String) state[3], (String) state[4], (JoinPoint) state[5]);
        return null;
    }
}
