package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CommentInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class CommentFavorClickListener2 implements View.OnClickListener {
    public final CommentInfo comment;
    public final ProviderInfoItemProvider itemProvider;

    public CommentFavorClickListener2(ProviderInfoItemProvider commentDetailAdapter, CommentInfo commentInfo) {
        this.itemProvider = commentDetailAdapter;
        this.comment = commentInfo;
    }

    /**
     * The comment's current like state is passed on as it is, together with the game id read from
     * the item provider and a fixed 0L as the last argument.
     */
    @Override
    public void onClick(View arg) {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(ProviderInfoItemProvider.getActivity(this.itemProvider), true);
        } else if (this.comment.getReviewStatus() == 3) {
            UiUtils.showToast(ProviderInfoItemProvider.getActivity(this.itemProvider), ResourceUtil.getString(R.string.comment_favor_forbidden));
        } else ServiceLocator.get(DownloadManager2.class).favorComment(ProviderInfoItemProvider.getGameId(this.itemProvider), this.comment.getIsLike(), this.comment.getCid(), 0L);
    }
}
