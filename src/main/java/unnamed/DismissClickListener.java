/*
 * Click listener built for exactly one owner. With the dialog constructor, a tap dismisses that
 * dialog; with the fragment constructor, a tap hides the tapped view itself.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.GameListFragment;
import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;

/**
 * Closes what was tapped: the big-image browser dialog, or the home page's guest float.
 */
public class DismissClickListener implements View.OnClickListener {

    public final BigImageBrowserDialog dialog;
    public final GameListFragment fragment;

    public DismissClickListener(BigImageBrowserDialog dialog) {
        this.dialog = dialog;
        this.fragment = null;
    }

    public DismissClickListener(GameListFragment fragment) {
        this.dialog = null;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        } else if (fragment != null) {
            // GONE also removes the view from layout, so it leaves no empty space behind.
            v.setVisibility(View.GONE);
        }
    }
}
