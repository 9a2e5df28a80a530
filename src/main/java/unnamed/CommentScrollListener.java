package unnamed;

import android.support.v7.widget.RecyclerView;

import com.fenrelor.syb.client.game.comment.CommentListFragment;
import com.fenrelor.syb.manager.event.ICommentListScrollEvent;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * Each scroll of a game's comment list is told to the page around it (ICommentListScrollEvent,
 * with the vertical distance scrolled).
 */
public class CommentScrollListener extends RecyclerView.OnScrollListener {
    public final CommentListFragment fragment;

    public CommentScrollListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        EventCenter.notifyClients(ICommentListScrollEvent.class, "onScrollListener", dy);
    }
}
