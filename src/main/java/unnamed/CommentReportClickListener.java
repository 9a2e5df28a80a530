package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.CommentInfo;

/**
 * "Report" on a comment of a game's comment list: the click is logged and the report check runs
 * for that comment (DialogResultCallback then opens the report dialog).
 */
public class CommentReportClickListener implements View.OnClickListener {
    public final CommentListAdapter owner;
    public final CommentInfo commentInfo;

    public CommentReportClickListener(CommentListAdapter owner, CommentInfo commentInfo) {
        this.owner = owner;
        this.commentInfo = commentInfo;
    }

    @Override
    public void onClick(View v) {
        CommentListAdapter.trackReportClick(owner);
        ServiceLocator.get(DownloadManager2.class).checkReportComment(
                (FragmentActivity) CommentListAdapter.getFragment(owner).getActivity(),
                commentInfo.getUserName(), commentInfo.getCid(), 0L, commentInfo.getGameId());
    }
}
