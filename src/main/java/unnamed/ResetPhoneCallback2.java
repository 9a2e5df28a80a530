package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;

public class ResetPhoneCallback2 extends ResponseCallback
{

    public final ResetUserPhoneFragment resetFragment;

    public ResetPhoneCallback2(ResetUserPhoneFragment resetuserphonefragment, Fragment fragment)
    {
        super(fragment);
        resetFragment = resetuserphonefragment;
    }

    @Override
    public boolean hasSpecialCase(int i)
    {
        // Every code is reported as special; onSpecial answers it with an error toast.
        return true;
    }

    @Override
    public void onSpecial(int i, String s, Object... aobj)
    {
        UiUtils.dismissLoading();
        UiUtils.toastError(resetFragment.getActivity(), i, s);
    }

    @Override
    public void onSuccess(int i, String s, Object... aobj)
    {
        // Loading is dismissed before the toast, and the activity is closed only after it.
        UiUtils.dismissLoading();
        UiUtils.showToast(resetFragment.getActivity(), "\u7ED1\u5B9A\u6210\u529F");
        resetFragment.finishActivity();
    }
}
