/*
 * Click action for a gift-package card: invokeSuspend opens the package detail with the card
 * view's context, the item's package id and game bundle id, and false.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 我的礼包：点击礼包卡片：打开礼包详情
 */
public class ItemClick implements ClickBinder.Action {
    public final BaseViewHolder holder;
    public final GiftPkgInfo item;

    public ItemClick(BaseViewHolder holder, GiftPkgInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void invokeSuspend() {
        NavigationUtil.getInstance().toGiftPkgDetail(holder.itemView.getContext(), item.getPackageId(), item.getGameBundleId(), false);
    }
}
