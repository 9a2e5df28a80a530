/*
 * Watches the edit text: toggles the fragment's send icon and shows the characters left in
 * indicatorView, coloured by whether the limit is exceeded.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.step.TextEditFragment;

public class TextEditWatcher implements TextWatcher {
    public final TextEditFragment fragment;

    public TextEditWatcher(TextEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        // Remain goes negative past the limit, e.g. maxLength 10 with 12 characters gives -2,
        // shown in app_sub_style_color.
        int remain = fragment.maxLength - length;

        // Sending is enabled only for non-empty text within maxLength.
        fragment.setSendIconStatus(length > 0 && remain >= 0, s.toString());
        fragment.indicatorView.setText(String.valueOf(remain));
        fragment.indicatorView.setTextColor(remain >= 0 ? fragment.getResources().getColor(R.color.d_gray_2)
                : fragment.getResources().getColor(R.color.app_sub_style_color));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
