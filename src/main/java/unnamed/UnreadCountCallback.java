package unnamed;

import android.content.Context;

import com.fenrelor.syb.client.game.FocusMsgListActivity;

/**
 * Unread count of one message kind (3 notices, 2 activities, 1 bookings): its tab shows a red
 * point while there are unread messages.
 */
public class UnreadCountCallback extends ResponseCallback {
    public final FocusMsgListActivity activity;
    public final int type;

    public UnreadCountCallback(FocusMsgListActivity activity, Context context, int type) {
        super(context);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }

    @Override
    public void onSuccess(int code, String msg, Object... objs) {
        Integer count = (Integer) objs[0];
        activity.showRedPoint(type, count != null && count > 0);
    }
}
