/*
 * Receives the result of a comment favor click and passes the comment id, user id and status
 * unchanged to a static handler on the owning provider.
 */
package unnamed;

import com.fenrelor.syb.manager.event.ICommentFavorClickEvent;

public class FavorClickForwarder implements ICommentFavorClickEvent {
    public final ProviderInfoItemProvider owner;

    public FavorClickForwarder(ProviderInfoItemProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onFavorClickRes(long commentId, long userId, int status) {
      ProviderInfoItemProvider.handleFavorClickResult(owner, commentId, userId, status);
    }

}
