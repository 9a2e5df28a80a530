/*
 * Runs when the gift-package row's copy action fires: UiUtils puts the redeem code on the
 * clipboard, then a success toast shows in the row's context.
 */
package unnamed;

import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * 我的礼包：复制礼包码
 */
public class CopyClick implements ClickBinder.Action {
    public final BaseViewHolder holder;
    public final GiftPkgInfo item;

    public CopyClick(BaseViewHolder holder, GiftPkgInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void invokeSuspend() {
        UiUtils.copyToClipboard(holder.itemView.getContext(), item.getRedeemCode());
        UiUtils.showToast(holder.itemView.getContext(), "复制成功");
    }
}
