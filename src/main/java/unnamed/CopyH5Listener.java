package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.GetPackageDialog;

/**
 * Copies the gift package code to the clipboard and closes the dialog.
 */
public class CopyH5Listener extends CopyListener {
    public CopyH5Listener(GetPackageDialog dialog) {
        super(dialog);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        dialog.dismiss();
    }
}
