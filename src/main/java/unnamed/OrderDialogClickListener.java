/*
 * Dialog click handler that, on any button, sends a request through the owning helper's queue
 * controller, with a retry callback built from this listener and the owner.
 */
package unnamed;

import android.content.DialogInterface;

public final class OrderDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Title, code, the five extras and the callback are only stored here; onClick reads none of
     * them, so they can reach the retry callback only through the reference to this listener.
     */
    public final String title, extra1, extra2, extra3, extra4, extra5;
    public final int code;
    public final ResultCallback5 callback;
    public final TcgGameHelper owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TcgGameHelper.getQueueController(owner).request(new RetryRequestCallback(this, owner));
    }

    public OrderDialogClickListener(TcgGameHelper owner, String title, int code, String extra1, String extra2, String extra3, String extra4, String extra5, ResultCallback5 callback) {
        this.owner = owner;
        this.title = title;
        this.code = code;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.callback = callback;
    }

}
