/*
 * Dismisses the fragment's dialog on click, logging any exception under the fragment's class tag,
 * then tells the negative listener, if set.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

public class CountDownClickListener implements View.OnClickListener {
    public final TTTimeCountDownFragment fragment;

    public CountDownClickListener(TTTimeCountDownFragment timeCountDownFragment) {
        this.fragment = timeCountDownFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogInterface dialog = fragment.getDialog();
        // A null dialog fails inside this try, so the listener below still runs and receives null.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Logger2.logError(fragment.classTag, e.getMessage());
        }
        if (fragment.negativeListener != null) {
            fragment.negativeListener.onClick(dialog, -2);
        }
    }
}
