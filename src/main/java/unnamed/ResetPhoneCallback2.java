/*
 * Response callback for a user-phone reset fragment. Both outcomes first dismiss loading. Success
 * then shows a fixed toast and calls finishActivity on the fragment, and any other code shows the
 * error toast for that code, using the fragment's activity as the context.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class ResetPhoneCallback2 extends ResponseCallback
{

    public final ResetUserPhoneFragment resetFragment;

    public ResetPhoneCallback2(ResetUserPhoneFragment resetFragment, Fragment fragment)
    {
        super(fragment);
        this.resetFragment = resetFragment;
    }

    @Override
    public boolean hasSpecialCase(int code)
    {
        return true;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objs)
    {
        UiUtils.dismissLoading();
        UiUtils.toastError(resetFragment.getActivity(), code, msg);
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs)
    {
        UiUtils.dismissLoading();
        UiUtils.showToast(resetFragment.getActivity(), "\u7ED1\u5B9A\u6210\u529F");
        resetFragment.finishActivity();
    }
}
