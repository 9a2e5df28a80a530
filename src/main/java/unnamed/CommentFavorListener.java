/*
 * Receives a favor click result and passes the favor id, user id and operation, together with the
 * owning adapter, to the static CommentReplyAdapter.updateFavorById.
 */
package unnamed;

import com.fenrelor.syb.manager.event.ICommentFavorClickEvent;

public class CommentFavorListener implements ICommentFavorClickEvent {
    final CommentReplyAdapter owner;
    public CommentFavorListener(CommentReplyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFavorClickRes(long favorId, long favorUserId, int operation) {
        CommentReplyAdapter.updateFavorById(this.owner, favorId, favorUserId, operation);
    }
}
