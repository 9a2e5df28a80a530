/*
 * Click handler that opens a gift package detail page with the package id and game bundle id. The
 * adapter's context and enabled flag come through static accessors on the held adapter and are
 * read at click time, not when the listener is created.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GiftPkgClickListener2 implements View.OnClickListener {
    public final GiftPkgAdapter3 host;

    public final GiftPkgInfo giftPkgInfo;

    public GiftPkgClickListener2(GiftPkgAdapter3 giftPkgAdapter3, GiftPkgInfo giftPkgInfo2) {
        this.host = giftPkgAdapter3;
        this.giftPkgInfo = giftPkgInfo2;
    }

    @Override
    public void onClick(View view) {
        NavigationUtil.getInstance().toGiftPkgDetail(GiftPkgAdapter3.getContext(this.host), this.giftPkgInfo.getPackageId(), this.giftPkgInfo.getGameBundleId(), GiftPkgAdapter3.isEnabled(this.host));
    }
}
