/*
 * ClearableEditText installs this watcher on itself. Each of the three callbacks is forwarded to
 * the caller's userTextWatcher when one is set. afterTextChanged first refreshes the clear icon,
 * so the caller's watcher runs after the icon already matches the new text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.widget.ClearableEditText;

/**
 * Passes text changes on to the caller's watcher and shows the clear icon only while there is
 * text.
 */
public class ClearableTextWatcher implements TextWatcher {
    public final ClearableEditText editText;

    public ClearableTextWatcher(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // userTextWatcher is read on every callback, so it may be set or cleared after this
        // watcher is installed.
        if (editText.userTextWatcher != null) {
            editText.userTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.userTextWatcher != null) {
            editText.userTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is refreshed before forwarding, and this happens even when no caller watcher is
        // set.
        editText.updateClearButton();
        if (editText.userTextWatcher != null) {
            editText.userTextWatcher.afterTextChanged(s);
        }
    }
}
