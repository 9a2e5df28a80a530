/*
 * Click handler for a top-up package item. It tracks a package-detail event with the game name,
 * then opens the detail page for the package's game id and package id.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GiftPkgClickListener implements View.OnClickListener {

    public final TopUpPkgAdapter holder;

    public final GiftPkgInfo pkgInfo;

    public GiftPkgClickListener(TopUpPkgAdapter holder, GiftPkgInfo pkgInfo) {
        this.holder = holder;
        this.pkgInfo = pkgInfo;
    }

    @Override
    public void onClick(View v) {
        PageTracker.track("act_game_pkg_detail", pkgInfo.getGameName());
        NavigationUtil.getInstance().toDetailTopUpPkg(TopUpPkgAdapter.contextOf(holder), pkgInfo.getGameId(), pkgInfo.getRechargepackageId());
    }
}
