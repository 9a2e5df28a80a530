package unnamed;

import com.fenrelor.syb.widget.dialog.CommentReportDialog;

/**
 * Submit of the report dialog: reports the comment with the chosen reason and closes the dialog;
 * the server's message is shown when it answers.
 */
public class SubmitClickHandler implements ClickBinder.Action {
    public final CommentReportDialog dialog;

    public SubmitClickHandler(CommentReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void invokeSuspend() {
        int checkedType = dialog.getCheckedType();
        if (checkedType == 0) {
            return;
        }
        final android.content.Context context = dialog.getContext() == null ? null : dialog.getContext().getApplicationContext();
        ServiceLocator.get(DownloadManager2.class).reportUserComment(dialog.commentId, dialog.userId,
                dialog.reportType, checkedType, new ResultCallback5(dialog) {
                    @Override
                    public void onResult(int code, String msg, Object... objs) {
                        // a success carries the server time as msg, not a text
                        if (context != null && msg != null) {
                            UiUtils.showToast(context, code == 0 ? "已举报" : msg);
                        }
                    }
                });
        dialog.dismiss();
    }
}
