package unnamed;

import com.fenrelor.syb.widget.DrawableEditText;
import com.fenrelor.syb.widget.dialog.TTEditAlertStyleDialogFragment;

/**
 * The arrow at the right of the input opens the suggestion list, or closes it when open.
 */
public class DrawableRightClickListener implements DrawableEditText.OnDrawableClickListener {
    public final TTEditAlertStyleDialogFragment fragment;

    public DrawableRightClickListener(TTEditAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawableClick(DrawableEditText view) {
        if (fragment.dropdownPopup != null && fragment.dropdownPopup.isShowing()) {
            fragment.dismissDropdown();
        } else if (fragment.dropdownItems != null) {
            fragment.showDropdown(fragment.dropdownItems, this);
        }
    }
}
