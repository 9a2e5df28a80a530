/*
 * Click handler for the like button on a comment reply. Guests are sent to the login screen. A
 * reply with review status 3 shows a toast saying liking is not allowed. Any other reply is sent
 * to DownloadManager2.favorComment with the adapter's type, the reply's current like flag, the
 * comment id and the reply id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CommentReplyInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class CommentFavorClickListener3 implements View.OnClickListener {
    public final CommentReplyAdapter adapter;
    public final CommentReplyInfo replyInfo;

    public CommentFavorClickListener3(CommentReplyAdapter adapter, CommentReplyInfo commentReplyInfo) {
        this.adapter = adapter;
        this.replyInfo = commentReplyInfo;
    }

    @Override
    public void onClick(View view) {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(CommentReplyAdapter.getActivity(this.adapter), true);
        } else if (this.replyInfo.getReviewStatus() == 3) {
            UiUtils.showToast(CommentReplyAdapter.getActivity(this.adapter), ResourceUtil.getString(R.string.comment_reply_favor_forbidden));
        } else {
            // The current isLike value is passed unchanged, so favorComment receives the state
            // from before the click rather than a toggled one.
            ServiceLocator.get(DownloadManager2.class).favorComment(CommentReplyAdapter.getType(this.adapter), this.replyInfo.getIsLike(), this.replyInfo.getCid(), this.replyInfo.getReplyId());
        }
    }
}
