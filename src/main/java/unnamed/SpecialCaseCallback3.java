package unnamed;

import android.content.Context;

public class SpecialCaseCallback3 extends ResponseCallback {
    public final DownloadButtonListener listener;

    public SpecialCaseCallback3(DownloadButtonListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public boolean hasSpecialCase(int i) {
        return true;
    }

    @Override
    public void onSpecial(int i, String str, Object... objArr) {
        UiUtils.toastError(ServiceListAdapter.activityOf(this.listener.adapter), i, str);
    }

    @Override
    public void onSuccess(int i, String str, Object... objArr) {
    }
}
