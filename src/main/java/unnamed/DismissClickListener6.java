/*
 * Click listener that closes the given big-image browser dialog each time the view it is attached
 * to is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;

public class DismissClickListener6 implements View.OnClickListener {
    public final BigImageBrowserDialog dialog;

    public DismissClickListener6(BigImageBrowserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
