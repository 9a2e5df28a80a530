/*
 * On a tap, reports the user click to the adapter, then asks the DownloadManager2 service to check
 * reporting this reply, passing the activity, user name, cid, reply id and game id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.CommentReplyInfo;

public class ReportClickListener implements View.OnClickListener {
    public final CommentReplyAdapter owner;
    public final CommentReplyInfo replyInfo;

    public ReportClickListener(CommentReplyAdapter owner, CommentReplyInfo replyInfo) {
        this.owner = owner;
        this.replyInfo = replyInfo;
    }

    @Override
    public void onClick(View v) {
        CommentReplyAdapter.reportUserClick(owner);
        ServiceLocator.get(DownloadManager2.class).checkReportComment(CommentReplyAdapter.getActivity(owner),
                replyInfo.getUserName(), replyInfo.getCid(), replyInfo.getReplyId(), replyInfo.getGameId());
    }

}
