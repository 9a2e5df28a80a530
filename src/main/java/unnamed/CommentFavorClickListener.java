/*
 * Handles a tap on a comment's like control: a guest is sent to the login screen, a comment whose
 * review status is 3 only gets a toast, and any other tap sends a like request through the
 * download manager.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CommentInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class CommentFavorClickListener implements View.OnClickListener {

    public final CommentListAdapter adapter;
    public final CommentInfo comment;

    public CommentFavorClickListener(CommentListAdapter adapter, CommentInfo comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(CommentListAdapter.getFragment(adapter).getContext(), true);
            return;
        }
        if (comment.getReviewStatus() == 3) {
            UiUtils.showToast(CommentListAdapter.getFragment(adapter).getContext(), ResourceUtil.getString(R.string.comment_favor_forbidden));
            return;
        }
        // Carries the comment's current like flag and its id along with the adapter's game id.
        ServiceLocator.get(DownloadManager2.class).favorComment(adapter.gameInfo.getGameId(), comment.getIsLike(), comment.getCid(), 0L);
    }
}
