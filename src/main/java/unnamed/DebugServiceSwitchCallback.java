/*
 * Handles the reply to a debug-service switch request. An error dismisses the loading indicator
 * and shows a toast. Success flips the stored debug-service flag and then kills the app's own
 * process.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

import com.fenrelor.syb.client.myself.MySelfFragment;

public class DebugServiceSwitchCallback extends ResponseCallback {

    public final MySelfFragment fragment;

    public DebugServiceSwitchCallback(MySelfFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int requestCode) {
        return true;
    }

    @Override
    public void onSpecial(int commandId, String responseMsg, Object... args) {
        UiUtils.dismissLoading();
        UiUtils.toastError(fragment.getActivity(), commandId, responseMsg);
    }

    @Override
    public void onSuccess(int commandId, String responseMsg, Object... args) {
        UiUtils.dismissLoading();
        UiUtils.showToast(fragment.getActivity(), "切换成功，请重新启动app");
        NetworkStatus status = ServiceLocator.getService(NetworkStatus.class);
        // The flag is flipped only after a successful reply, and it is written before killProcess,
        // which ends the process at once.
        status.setDebugServiceEnable(!status.isDebugService());
        Process.killProcess(Process.myPid());
    }
}
