/*
 * Opens the detail page of a gift package's game when its icon is clicked, using the row view's
 * context.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 我的礼包：点击游戏图标：打开游戏详情
 */
public class GameIconClick implements ClickBinder.Action {
    public final BaseViewHolder holder;
    public final GiftPkgInfo item;

    public GameIconClick(BaseViewHolder holder, GiftPkgInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void invokeSuspend() {
        // Only the game id is known here, so the game object is passed as null and the last
        // argument as empty.
        NavigationUtil.getInstance().toGameDetailInfo(holder.itemView.getContext(), item.getGameId(), null, "");
    }
}
