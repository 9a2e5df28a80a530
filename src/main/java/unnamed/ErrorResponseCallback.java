package unnamed;

import android.content.Context;

public class ErrorResponseCallback extends ResponseCallback {

    public final ErrorOwner owner;

    public ErrorResponseCallback(ErrorOwner owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onSpecial(int i, String str, Object... objArr) {
        Toast2.toastError(owner.context, i, str);
    }

    @Override
    public void onSuccess(int i, String str, Object... objArr) {

    }

    @Override
    public boolean hasSpecialCase(int i) {
        return true;
    }

}
