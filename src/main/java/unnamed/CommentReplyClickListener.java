/*
 * Handles a tap on one comment reply: a reply whose review status is 3 only shows the
 * forbidden-reply toast, and any other status hands its reply id, status and user name to the
 * owning adapter's callback.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CommentReplyInfo;

public class CommentReplyClickListener implements View.OnClickListener {

    public final CommentReplyAdapter owner;

    public final CommentReplyInfo replyInfo;

    public CommentReplyClickListener(CommentReplyAdapter owner, CommentReplyInfo replyInfo) {
        this.owner = owner;
        this.replyInfo = replyInfo;
    }

    @Override
    public void onClick(View v) {
        // Status 3 is the only value that blocks replying; every other status, including unknown
        // ones, reaches the callback.
        if (replyInfo.getReviewStatus() == 3) {
            UiUtils.showToast(CommentReplyAdapter.getActivity(this.owner), ResourceUtil.getString(R.string.comment_reply_forbidden));
        } else {
            this.owner.callback.onReply(this.replyInfo.getReplyId(), this.replyInfo.getReviewStatus(), this.replyInfo.getUserName());
        }
    }

}
