/*
 * Dismisses the stored full-screen dialog through dismissAllowingStateLoss whenever the view it is
 * attached to is clicked; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FullScreenDialog;

public class DismissClickListener7 implements View.OnClickListener {
    public final FullScreenDialog dialog;

    public DismissClickListener7(FullScreenDialog dimView) {
        this.dialog = dimView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
