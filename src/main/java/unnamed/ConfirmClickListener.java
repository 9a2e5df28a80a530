/*
 * Dialog button listener that copies the stored text to the clipboard through UiUtils, whichever
 * button index is passed in.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Context context;
    public final String text;

    public ConfirmClickListener(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiUtils.copyToClipboard(context, text);
    }
}
