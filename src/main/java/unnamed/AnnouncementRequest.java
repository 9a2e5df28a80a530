package unnamed;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

/**
 * Puts an announcement on the screen the user is on: on the main thread, once that screen can
 * still show a dialog, the listener shows it (mode 1 notice, mode 2 agreement). content is the
 * announcement's page.
 */
public class AnnouncementRequest {
    public final Activity activity;
    public final String content;
    public final int mode;
    public final AnnouncementListener listener;

    public AnnouncementRequest(Activity activity, String content, int mode, AnnouncementListener listener) {
        this.activity = activity;
        this.content = content;
        this.mode = mode;
        this.listener = listener;
    }

    public void execute() {
        UiUtils.postToMainThread(new HostRunnable(this));
    }

    /**
     * On the main thread (HostRunnable): shows the announcement if its screen still can.
     */
    public static void execute(AnnouncementRequest request) {
        if (request.activity instanceof FragmentActivity && !request.activity.isFinishing() && !StringUtils2.isEmpty(request.content)) {
            request.listener.onReady((FragmentActivity) request.activity, request.mode);
        }
    }

    /**
     * HolderClickListener's tap: the announcement is shown (again).
     */
    public static void handleClick(AnnouncementRequest request) {
        execute(request);
    }
}
