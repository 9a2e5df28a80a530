/*
 * Dialog button handler that ignores which button was pressed and asks the stored appeal fragment
 * to finish its activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;

public final class AppealDialogClickListener implements DialogInterface.OnClickListener {
    public final PropsOrderAppealFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.finishActivity();
    }

    public AppealDialogClickListener(PropsOrderAppealFragment fragment) {
        this.fragment = fragment;
    }

}
