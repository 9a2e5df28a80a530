package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.TTAlertStyleDialogFragment;

/**
 * Tap on the alert dialog's second content line, forwarded to the listener set on the dialog.
 */
public class ContentClickListener implements View.OnClickListener {
    public final TTAlertStyleDialogFragment fragment;

    public ContentClickListener(TTAlertStyleDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener = TTAlertStyleDialogFragment.getClickListener(fragment);
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
