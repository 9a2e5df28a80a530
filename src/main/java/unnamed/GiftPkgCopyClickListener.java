/*
 * Click handler on the gift-package detail page that copies the package's redeem code to the
 * clipboard and shows a success toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.model.GiftPkgInfo;

public class GiftPkgCopyClickListener implements View.OnClickListener {

    private final GiftPkgDetailActivity activity;
    private final GiftPkgInfo info;

    public GiftPkgCopyClickListener(GiftPkgDetailActivity activity, GiftPkgInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        // 点击内容复制

        if (!TextUtils.isEmpty(info.getRedeemCode())) {
            // A null or empty code skips both steps, so nothing is copied and no toast appears.
            UiUtils.copyToClipboard(activity, info.getRedeemCode());
            UiUtils.toastResource(activity, R.string.copy_success_tips);
        }
    }
}
