/*
 * Click handler for one row of the suggestion popup, bound to that row's text when the row is
 * built.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.DrawableEditText;
import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * A picked suggestion becomes the input's text and the list closes.
 */
public class DropdownItemClickListener implements View.OnClickListener {
    public final TTEditAlertStyleDialogFragment fragment;
    public final String text;
    public final DrawableEditText.OnDrawableClickListener listener;

    public DropdownItemClickListener(TTEditAlertStyleDialogFragment fragment, String text,
                                     DrawableEditText.OnDrawableClickListener listener) {
        this.fragment = fragment;
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        fragment.editInput.setText(text);
        // Puts the cursor at the end of the new text. length() is read after setText, so it is the
        // picked text's length.
        fragment.editInput.setSelection(fragment.editInput.length());
        // The popup closes only after the text and cursor are set.
        fragment.dismissDropdown();
    }
}
