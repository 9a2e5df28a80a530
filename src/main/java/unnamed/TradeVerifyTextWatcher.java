/*
 * Enables the trade verification confirm button only while the input has text. Empty text sets the
 * dark primary colour and removes the click listener. Any other text restores the primary colour
 * and makes the fragment the listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;

public class TradeVerifyTextWatcher implements TextWatcher {

    public final TradeVerifyFragment fragment;

    public TradeVerifyTextWatcher(TradeVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so deleting all the text disables the button again.
        if (StringUtils2.isEmpty(s.toString())) {
            fragment.confirmButton.getDelegate().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimaryDark));
            fragment.confirmButton.setOnClickListener(null);
        } else {
            fragment.confirmButton.getDelegate().setBackgroundColor(fragment.getResources().getColor(R.color.colorPrimary));
            // The fragment itself handles the confirm click, so it must implement
            // View.OnClickListener.
            fragment.confirmButton.setOnClickListener(fragment);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
