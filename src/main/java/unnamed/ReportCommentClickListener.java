/*
 * Closes the owner's popup, then asks the DownloadManager2 from ServiceLocator to run the report
 * check for this comment, passing the owner's activity, the comment's user name, id and game id,
 * and a fixed 0 as the fourth argument.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.CommentInfo;

public class ReportCommentClickListener implements View.OnClickListener {
    public final ProviderInfoItemProvider owner;
    public final CommentInfo comment;

    public ReportCommentClickListener(ProviderInfoItemProvider owner, CommentInfo comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        ProviderInfoItemProvider.dismissPopup(owner);
        ServiceLocator.get(DownloadManager2.class).checkReportComment(ProviderInfoItemProvider.getActivity(owner),comment.getUserName(), comment.getCid(), 0L, comment.getGameId());
    }
}
