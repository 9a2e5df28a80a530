/*
 * Click listener for the comment detail screen's back button; each click calls the held activity's
 * onBackPressed.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.comment.CommentDetailActivity;

/**
 * <p>评论详情页点击返回按钮</p>
 */
public class CommentBackClickListener implements View.OnClickListener {
    public final CommentDetailActivity activity;
    public CommentBackClickListener(CommentDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
