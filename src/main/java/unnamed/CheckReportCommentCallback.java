package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.widget.dialog.CommentReportDialog;

/**
 * Answer of /comment/check_report: when the comment may be reported, the report dialog opens for
 * it (its submit calls reportUserComment with these ids); otherwise the server's message shows.
 */
public class CheckReportCommentCallback extends ResultCallback5 {
    public final GameManager manager;
    public final long cid;
    public final long replyId;
    public final int gameId;
    public final String userName;
    public final FragmentActivity activity;

    public CheckReportCommentCallback(GameManager manager, Object owner, long cid, long replyId, int gameId,
                                      String userName, FragmentActivity activity) {
        super(owner);
        this.manager = manager;
        this.cid = cid;
        this.replyId = replyId;
        this.gameId = gameId;
        this.userName = userName;
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (code == 0) {
            CommentReportDialog dialog = new CommentReportDialog();
            dialog.setReportInfo(cid, replyId, gameId, userName);
            dialog.show(activity.getSupportFragmentManager(), null);
        } else {
            UiUtils.toastError(activity, code, msg);
        }
    }
}
