/*
 * The activity is also the request owner passed to ResultCallback5. Only code 0 counts as success;
 * any other code toasts the code and the server message and leaves the screen open with the typed
 * nickname for another try.
 */
package unnamed;

import com.fenrelor.syb.client.myself.SetNickNameActivity;

/**
 * 修改昵称的结果：成功后关闭页面，失败时提示并留在本页
 */
public class NickNameUpdateCallback extends ResultCallback5 {
    public final NickNameClickListener listener;
    public final SetNickNameActivity activity;

    public NickNameUpdateCallback(NickNameClickListener listener, SetNickNameActivity activity) {
        super(activity);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        if (code == 0) {
            activity.finish();
        } else {
            UiUtils.toastError(activity, code, msg);
        }
    }
}
