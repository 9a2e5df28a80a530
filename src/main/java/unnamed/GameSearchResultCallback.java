/*
 * Callback for a request started from a search download button. It shows an error toast with the
 * status and message, using the search adapter's context reached through owner.owner.outer.
 * onSuccess does nothing.
 */
package unnamed;

import android.content.Context;

public class GameSearchResultCallback extends ResponseCallback {
    public final DownloadButtonClickListener5 owner;

    public GameSearchResultCallback(DownloadButtonClickListener5 owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override public void onSpecial(int status, String msg, Object... objs) {
        UiUtils.toastError(GameSearchAdapter.getContext(owner.owner.outer), status, msg);
    }

    /**
     * This claims every status as a special case, not only selected codes.
     */
    @Override public boolean hasSpecialCase(int status) {
        return true;
    }

    @Override public void onSuccess(int status, String msg, Object... objs) {
    }
}
