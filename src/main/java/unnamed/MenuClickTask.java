/*
 * Around closure that carries a CreditPrizeDetailFragment menu click and runs its body when
 * invoked.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import android.view.View;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;

public class MenuClickTask extends AroundClosure {

    public MenuClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores its args parameter and unpacks the state captured at construction. The slots
        // are, in order: fragment, boxed int, MenuEntry, View, JoinPoint; any other order breaks
        // the casts.
        Object obj = this.state[0];
        CreditPrizeDetailFragment.onMenuItemClick_aroundBody0((CreditPrizeDetailFragment) obj, Conversions.intValue(this.state[1]), (MenuEntry) this.state[2], (View) this.state[3], (JoinPoint) this.state[4]);
        return null;
    }
}
