/*
 * Copies the gift package's redeem code to the clipboard and shows a copy-success toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.model.GiftPkgInfo;

/**
 * 复制兑换码
 */
public class RedeemCodeClickListener implements View.OnClickListener {
    public final GiftPkgDetailActivity activity;
    public final GiftPkgInfo info;

    public RedeemCodeClickListener(GiftPkgDetailActivity activity, GiftPkgInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty is true for both null and "", so a package without a code does nothing
        // and shows no toast.
        if (!TextUtils.isEmpty(info.getRedeemCode())) {
            UiUtils.copyToClipboard(activity, info.getRedeemCode());
            UiUtils.toastResource(activity, R.string.copy_success_tips);
        }
    }
}
