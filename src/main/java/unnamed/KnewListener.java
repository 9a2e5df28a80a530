/*
 * Click handler that dismisses the GetPackageDialog passed to its constructor, whichever view it
 * is attached to.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetPackageDialog;

/**
 * Closes the GetPackageDialog.
 */
public class KnewListener implements View.OnClickListener {
    public final GetPackageDialog dialog;

    public KnewListener(GetPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
