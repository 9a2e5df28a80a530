/*
 * After every edit, stores the typed count in the shared DialogState2 and marks the minus and plus
 * buttons as selected only while a step in that direction stays inside 1 to 5.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.InputItemView;

/**
 * Keeps InputItemView's number and its minus/plus buttons in step with the number text (1 to 5).
 */
public class NumberTextWatcher implements TextWatcher {
    public final InputItemView view;
    public final DialogState2 number;

    public NumberTextWatcher(InputItemView view, DialogState2 number) {
        this.view = view;
        this.number = number;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Text that is not a whole number, such as an empty field, leaves both the stored
            // count and the buttons as they were.
            number.count = Integer.parseInt(s.toString().trim());
        } catch (NumberFormatException e) {
            return;
        }
        // For example, count 1 leaves minus unselected and plus selected, and count 5 does the
        // reverse; a typed 7 is still stored, with minus selected and plus not.
        view.findCachedView(R.id.number_minus).setSelected(number.count > 1);
        view.findCachedView(R.id.number_plus).setSelected(number.count < 5);
    }
}
