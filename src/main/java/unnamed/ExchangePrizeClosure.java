package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.PrizeInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ActManager.exchangePrize's body once the login check lets it through; state holds the
 * manager, the activity, the prize and the join point, in that order.
 */
public class ExchangePrizeClosure extends AroundClosure {

    public ExchangePrizeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        ActManager.exchangePrize_aroundBody2((ActManager) state[0], (FragmentActivity) state[1], (PrizeInfo) state[2], (JoinPoint) state[3]);
        return null;
    }
}
