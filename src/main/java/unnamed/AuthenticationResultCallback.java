package unnamed;

import android.content.Context;
import com.fenrelor.syb.model.H5gCertificationInfo;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

/**
 * Result of the real-name certification: on success the dialog closes, which reports it, otherwise the reason is shown.
 */
public class AuthenticationResultCallback extends ResultCallback5 {
    public final AuthenticationDialog owner;
    public final Context context;

    public AuthenticationResultCallback(AuthenticationDialog owner, Context context) {
        super(owner);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        owner.resultCode = code;
        if (code == 0) {
            if (objs != null && objs.length > 0 && objs[0] instanceof H5gCertificationInfo) {
                owner.certificationInfo = (H5gCertificationInfo) objs[0];
            }
            EventBus.getInstance().post(30, owner.certificationInfo);
            // the dialog's onDismiss reports the result to its callback
            owner.dismiss();
        } else if (context != null && msg != null) {
            UiUtils.showToast(context, msg);
        }
    }
}
