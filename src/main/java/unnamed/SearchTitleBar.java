/*
 * Supplies TitleBar with its centre view: a single-line EditText that fills the toolbar's width
 * and shows a search action on the soft keyboard.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * Title bar with a one-line search input in the middle.
 */
public class SearchTitleBar extends TitleBar<EditText> {

    public SearchTitleBar(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public EditText createView(Context context) {
        EditText input = new EditText(context);
        input.setSingleLine();
        // Because the field is single-line, the keyboard's action key shows search instead of
        // inserting a new line.
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint("搜索");
        input.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return input;
    }
}
