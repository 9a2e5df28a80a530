/*
 * Forwards each favor-click result (the comment id, the new favor count and the favor flag) to
 * CommentListAdapter.onFavorChanged, together with the adapter it was built with.
 */
package unnamed;

import com.fenrelor.syb.manager.event.ICommentFavorClickEvent;

public class CommentFavorClickListener4 implements ICommentFavorClickEvent {

    public final CommentListAdapter presenter;

    public CommentFavorClickListener4(CommentListAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFavorClickRes(long commentId, long favorNum, int isFavor) {
        CommentListAdapter.onFavorChanged(presenter, commentId, favorNum, isFavor);
    }
}
