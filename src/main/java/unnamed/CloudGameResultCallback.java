/*
 * Turns result codes from a cloud game session into reactions on the held detail activity. For
 * code 80001, onResult does nothing. For 80002 it swaps the loading view for the network status
 * panel. Codes -80001 to -80003 open the activity's error handling with a matching error type. For
 * -80004 it finishes the activity logic with the message and shows that message as a toast. Any
 * other code becomes an error toast. The tag is only passed to the superclass.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.cg.control.CGDetailActivity;
import com.fenrelor.syb.model.CGErrorType;
import com.fenrelor.syb.widget.roundview.RoundLinearLayout;

public final class CloudGameResultCallback extends ResultCallback5 {
    /**
     * The first 80002 sets this, so repeated 80002 codes leave the views alone; nothing in this
     * class clears it.
     */
    public boolean netStatusShown;
    public final CGDetailActivity activity;

    public CloudGameResultCallback(CGDetailActivity activity, Object tag) {
        super(tag);
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        Intrinsics.checkParameterIsNotNull(objs, "objs");
        if (code != 80001) {
            if (code == 80002) {
                if (!this.netStatusShown) {
                    this.netStatusShown = true;
                    RelativeLayout relativeLayout = (RelativeLayout) this.activity._$_findCachedViewById(R.id.loading_view);
                    if (relativeLayout != null) {
                        // Either view may be missing from the layout, so each one is null-checked.
                        relativeLayout.setVisibility(View.GONE);
                    }
                    RoundLinearLayout roundLinearLayout = (RoundLinearLayout) this.activity._$_findCachedViewById(R.id.net_status_container);
                    if (roundLinearLayout != null) {
                        roundLinearLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (code == -80001) {
                this.activity.openErrorHandle(CGErrorType.GAME);
            } else if (code == -80002) {
                this.activity.openErrorHandle(CGErrorType.MEDIA);
            } else if (code == -80003) {
                this.activity.openErrorHandle(CGErrorType.INSTALL);
            } else if (code != -80004) {
                UiUtils.toastError(this.activity, code, msg);
            } else {
                this.activity.finishLogic(msg);
                UiUtils.showToast(this.activity, msg);
            }
        }
    }
}
