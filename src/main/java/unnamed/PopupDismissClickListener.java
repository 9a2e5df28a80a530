package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.ListMenuPopup;

/**
 * A click outside the list only dismisses the popup.
 */
public class PopupDismissClickListener implements View.OnClickListener {
    public final ListMenuPopup popup;

    public PopupDismissClickListener(ListMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
