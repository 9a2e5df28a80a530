/*
 * Watches a props order fragment's quantity field: after each edit it parses the text as an int,
 * stores it in the fragment's quantity and calls onNumberChanged with it.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.trade.props.PropsOrderFragment;

public final class PriceTextWatcher implements TextWatcher {
    public final PropsOrderFragment fragment;

    public PriceTextWatcher(PropsOrderFragment propsOrderFragment) {
        this.fragment = propsOrderFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // A parse failure, such as empty text, throws before the assignment and leaves the
            // stored quantity unchanged; the catch also swallows any exception from
            // onNumberChanged.
            this.fragment.quantity = Integer.parseInt(s.toString());
            this.fragment.onNumberChanged(fragment.quantity);
        } catch (Exception e) {
            // non-numeric input is ignored
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
