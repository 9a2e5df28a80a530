/*
 * Dismisses the given MenuDialogPopup when the view it is set on is clicked, and does nothing
 * else.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.popup.MenuDialogPopup;

public class MenuDismissClickListener implements View.OnClickListener {
    public final MenuDialogPopup popup;

    public MenuDismissClickListener(MenuDialogPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
