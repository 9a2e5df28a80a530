/*
 * Handles a tap on the comment entry of a ProviderInfoItemProvider, reading its comment target,
 * host activity and game id through static accessors.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

public class CommentClickListener implements View.OnClickListener {
    public final ProviderInfoItemProvider owner;

    @Override
    public void onClick(View view) {
        // With a comment target set, the tap only closes the host activity; without one it opens
        // the game detail page.
        if (ProviderInfoItemProvider.getCommentTarget(owner) != null) {
            ProviderInfoItemProvider.getHostActivity(owner).finish();
        } else {
            NavigationUtil.getInstance().toGameDetailInfo(ProviderInfoItemProvider.getHostActivity(owner), ProviderInfoItemProvider.getGameId(owner),  null, "评论详情");
        }
    }

    public CommentClickListener(ProviderInfoItemProvider outer) {
        super();
        this.owner = outer;
    }
}
