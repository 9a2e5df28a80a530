/*
 * Handles a dialog button by showing a loading indicator on the holder fragment's context. It then
 * asks PropsService to set the holder's record to "FINISHED", and PropsReceiptCallback receives
 * the result. The which argument is ignored, so any button wired to this listener does the same
 * thing.
 */
package unnamed;

import android.content.DialogInterface;

public final class FinishOrderClickListener implements DialogInterface.OnClickListener {
    public final ReceiveConfirmClickListener holder;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UiUtils.showLoadingDefault(this.holder.fragment.getContext());
        ServiceLocator.get(PropsService.class).modifyPropsStatus(this.holder.info.getId(), "FINISHED", null, new PropsReceiptCallback(this, null));
    }

    public FinishOrderClickListener(ReceiveConfirmClickListener holder) {
        this.holder = holder;
    }
}
