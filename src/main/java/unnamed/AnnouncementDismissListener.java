/*
 * Dialog dismiss listener that passes the stored result code and tag to the owning
 * AnnouncementCallback's callback.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.model.H5AnnouncementInfo;

/**
 * When the announcement is closed, the request's own callback gets the result it was holding.
 */
public class AnnouncementDismissListener implements DialogInterface.OnDismissListener {
    public final AnnouncementCallback owner;
    public final H5AnnouncementInfo info;
    public final int resultCode;
    public final String tag;

    public AnnouncementDismissListener(AnnouncementCallback owner, H5AnnouncementInfo info, int resultCode, String tag) {
        this.owner = owner;
        this.info = info;
        this.resultCode = resultCode;
        this.tag = tag;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // owner.callback is read at dismiss time, so a callback set or cleared after construction
        // is honoured; when it is null, nothing is reported.
        if (owner.callback != null) {
            owner.callback.onResult(resultCode, tag);
        }
    }
}
