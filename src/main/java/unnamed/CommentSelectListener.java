package unnamed;

import com.fenrelor.syb.client.game.comment.CommentListFragment;
import com.fenrelor.syb.widget.CommentSelectView;

/**
 * The comment sort tab changed: the list starts again from its first page in the new order.
 */
public class CommentSelectListener implements CommentSelectView.CommentTypeChangeListener {
    public final CommentListFragment fragment;

    public CommentSelectListener(CommentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentTypeChanged(int commentType) {
        fragment.commentType = commentType;
        fragment.page = 0;
        fragment.requestData();
    }
}
