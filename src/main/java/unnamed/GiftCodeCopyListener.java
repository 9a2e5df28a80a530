/*
 * Copies the bound gift package's redeem code to the clipboard and shows copy_success_tips as a
 * toast, both through the clicked view's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;

public class GiftCodeCopyListener implements View.OnClickListener {
  public final GiftPkgAdapter owner;

  public final GiftPkgInfo giftPkg;

  public GiftCodeCopyListener(GiftPkgAdapter owner, GiftPkgInfo giftPkg) {
    this.owner = owner;
    this.giftPkg = giftPkg;
  }

  @Override
  public void onClick(View view) {
    UiUtils.copyToClipboard(view.getContext(), giftPkg.getRedeemCode());
    UiUtils.showToast(view.getContext(), ResourceUtil.getString(R.string.copy_success_tips));
  }
}
