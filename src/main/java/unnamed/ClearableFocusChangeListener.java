package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.ClearableEditText;

/**
 * The clear icon shows only while the field has focus and text; focus changes are passed on to
 * the caller's listener.
 */
public class ClearableFocusChangeListener implements View.OnFocusChangeListener {
    public final ClearableEditText editText;

    public ClearableFocusChangeListener(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editText.updateClearButton();
        } else {
            editText.setClearButtonVisible(false);
        }
        if (editText.userFocusListener != null) {
            editText.userFocusListener.onFocusChange(v, hasFocus);
        }
    }
}
