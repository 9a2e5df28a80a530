package unnamed;

import android.content.Context;
import com.fenrelor.syb.widget.dialog.AdPopupDialog;

/**
 * Result of reporting the pop-up ad as seen; only a failure is worth a log line.
 */
public class AdStateUpdateCallback extends ResultCallback5 {
    public final AdPopupDialog owner;
    public final Context context;

    public AdStateUpdateCallback(AdPopupDialog owner, Context context) {
        super(owner);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        if (code != 0) {
            Logger2.info("AdPopupDialog", "updateAdState failed: " + code + " " + msg);
        }
    }
}
