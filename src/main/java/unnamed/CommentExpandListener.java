/*
 * Reacts to the expand tap on a comment's text by opening that comment's detail screen. It passes
 * the game id and game info held by the list adapter, along with the comment's id.
 */
package unnamed;

import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView;
import com.fenrelor.syb.model.CommentInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class CommentExpandListener implements CommentExpandTextView.ExpandListener {

    public final CommentListAdapter owner;
    public final CommentInfo info;

    public CommentExpandListener(CommentListAdapter adapter, CommentInfo comment) {
        this.owner = adapter;
        this.info = comment;
    }

    @Override
    public void onExpandClick() {
        // Only a review status of exactly 1 navigates; for any other status the tap does nothing.
        if (this.info.getReviewStatus() == 1) {
            // The context is read from the adapter's fragment at tap time rather than stored in
            // this listener.
            NavigationUtil.getInstance().toCommentDetailActivity(
                    CommentListAdapter.getFragment(owner).getContext(), owner.gameInfo.getGameId(),
                    this.info.getCid(), owner.gameInfo);
        }
    }
}
