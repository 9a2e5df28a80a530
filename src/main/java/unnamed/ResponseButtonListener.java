package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.comment.CommentDetailActivity;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * "Send" under a comment's detail: the text goes out as a reply to the comment (or to the reply
 * chosen before); a guest goes to log in, an empty text only shows a hint.
 */
public class ResponseButtonListener implements View.OnClickListener {
    public final CommentDetailActivity activity;

    public ResponseButtonListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(activity, true);
            return;
        }
        String content = activity.editContent.getText().toString();
        if (StringUtils2.isBlank(content)) {
            UiUtils.showToast(activity, "回复内容不能为空");
            return;
        }
        ServiceLocator.get(DownloadManager2.class).submitCommentReply(activity.gameId, content, activity.commentId, activity.replyUserId);
        activity.editContent.setText("");
        activity.replyUserId = 0;
        CommentDetailActivity.hideInputMethod(activity, activity.editContent);
    }
}
