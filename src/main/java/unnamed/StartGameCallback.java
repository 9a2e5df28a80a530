package unnamed;

import android.content.Context;


/**
 * Result of opening an installed game: a failure is shown as a toast.
 */
public class StartGameCallback extends ResultCallback5 {
    public final Object owner;
    public final Context context;

    public StartGameCallback(Object owner, Context context) {
        super(owner);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0 && context != null && msg != null) {
            UiUtils.showToast(context, msg);
        }
    }
}
