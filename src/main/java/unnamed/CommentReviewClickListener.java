/*
 * Click handler that either blocks a reply or starts one. When the comment's review status is 3 it
 * only shows the forbidden-comment toast; otherwise it calls onReply on the presenter's callback.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CommentDetailProviderInfo;

public class CommentReviewClickListener implements View.OnClickListener {
    public final ProviderInfoItemProvider presenter;

    public final CommentDetailProviderInfo providerInfo;

    public CommentReviewClickListener(final ProviderInfoItemProvider presenter,
                                      CommentDetailProviderInfo providerInfo) {
        this.presenter = presenter;
        this.providerInfo = providerInfo;
    }

    @Override
    public void onClick(View v) {
        // 审核状态 3：评论已被禁止
        if (providerInfo.getCommentInfo().getReviewStatus() == 3) {
            UiUtils.showToast(ProviderInfoItemProvider.getContext(presenter),
                    ResourceUtil.getString(R.string.comment_forbidden));
        } else {
            // The arguments are 0L, the current review status (never 3 on this branch) and an
            // empty string; the status is read again from providerInfo rather than cached.
            presenter.callback.onReply(0L, providerInfo.getCommentInfo().getReviewStatus(),
                    "");
        }
    }
}
