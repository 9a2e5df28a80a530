package unnamed;

import com.fenrelor.syb.client.game.comment.CommentDetailActivity;

/**
 * "Reply" on the comment or on one of its replies: the edit box now answers that reply (id and
 * floor kept on the page), shows whom it answers, and the keyboard opens.
 */
public class DetailReplyListener implements CommentDetailActivity.ReplyCallback {
    public final CommentDetailActivity activity;

    public DetailReplyListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReply(long replyUserId, int floor, String replyUserName) {
        activity.replyUserId = replyUserId;
        activity.replyFloor = floor;
        activity.editContent.setHint(StringUtils2.isEmpty(replyUserName) ? "发表一下看法吧~" : "回复 " + replyUserName);
        activity.editContent.requestFocus();
        activity.showIME(activity, activity.editContent);
    }
}
