/*
 * Copies the code read from the GetPackageDialog as plain text labelled "package_code" and shows a
 * toast; CopyH5Listener reuses this click and then dismisses the dialog.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.fenrelor.syb.widget.dialog.GetPackageDialog;

/**
 * Copies the gift package code to the clipboard.
 */
public class CopyListener implements View.OnClickListener {
    public final GetPackageDialog dialog;

    public CopyListener(GetPackageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null; then nothing is copied and no toast shows.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("package_code", GetPackageDialog.getPackageCode(dialog)));
            UiUtils.showToast(context, "复制成功");
        }
    }
}
