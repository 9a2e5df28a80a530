package unnamed;

import android.view.View;

import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;

public class MenuClickTask extends AroundCall {

    public MenuClickTask(Object[] args) {
        super(args);
    }

    /**
     * Unpacks args by position: fragment, boxed int, menu entry, view, execution point. Any change
     * to that order breaks the casts.
     */
    @Override
    public Object proceed(Object[] args) {
        Object obj = this.args[0];
        CreditPrizeDetailFragment.onMenuItemClick_aroundBody0((CreditPrizeDetailFragment) obj, UnBox.conv(this.args[1]), (MenuEntry) this.args[2], (View) this.args[3], (ExecutionPoint) this.args[4]);
        return null;
    }
}
