/*
 * Keeps the dialog passed in and, when any view it is set on is clicked, calls dismiss and does
 * nothing else.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetPackageDialog;

/**
 * Closes the GetPackageDialog.
 */
public class PackageCancelListener implements View.OnClickListener {
    public final GetPackageDialog dialog;

    public PackageCancelListener(GetPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
