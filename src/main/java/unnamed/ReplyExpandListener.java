package unnamed;

import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView;
import com.fenrelor.syb.model.CommentReplyInfo;

/**
 * Tap on the text of a reply under a comment's detail: the reply box answers that reply (only a
 * reply whose content is shown can be answered).
 */
public class ReplyExpandListener implements CommentExpandTextView.ExpandListener {
    public final CommentReplyAdapter owner;
    public final CommentReplyInfo replyInfo;

    public ReplyExpandListener(CommentReplyAdapter owner, CommentReplyInfo replyInfo) {
        this.owner = owner;
        this.replyInfo = replyInfo;
    }

    @Override
    public void onExpandClick() {
        if (replyInfo.getReviewStatus() == 1 && owner.callback != null) {
            owner.callback.onReply(replyInfo.getReplyId(), replyInfo.getReviewStatus(), replyInfo.getUserName());
        }
    }
}
