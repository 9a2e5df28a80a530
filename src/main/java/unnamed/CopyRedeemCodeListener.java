/*
 * Copies a gift package's redeem code to the clipboard when tapped, then shows a toast with the
 * copy-success string resource.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;

public class CopyRedeemCodeListener implements View.OnClickListener {

    public final GiftPkgItemBinder owner;

    public final GiftPkgInfo giftPkg;

    public CopyRedeemCodeListener(GiftPkgItemBinder owner, GiftPkgInfo giftPkg) {
        this.owner = owner;
        this.giftPkg = giftPkg;
    }

    @Override
    public void onClick(View v) {
        // The code is read from the gift package object captured when the listener was made, and
        // both calls use the tapped view's context.
        UiUtils.copyToClipboard(v.getContext(), giftPkg.getRedeemCode());
        UiUtils.showToast(v.getContext(), ResourceUtil.getString(R.string.copy_success_tips));
    }
}
