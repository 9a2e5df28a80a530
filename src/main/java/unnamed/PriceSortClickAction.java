package unnamed;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.btn.PriceSortStateBtn;

/**
 * Tap on the price sort button: switches between ascending (3) and descending (4) price; the
 * listener may refuse the change, e.g. while a list is loading.
 */
public class PriceSortClickAction implements ClickBinder.Action {
    public final PriceSortStateBtn button;

    public PriceSortClickAction(PriceSortStateBtn button) {
        this.button = button;
    }

    @Override
    public void invokeSuspend() {
        int next = button.priceState == 3 ? 4 : 3;
        if (button.priceStateListener != null && !button.priceStateListener.onPriceStateSelected(next)) {
            return;
        }
        button.priceState = next;
        button.findCachedView(R.id.price_hint).setSelected(true);
    }
}
