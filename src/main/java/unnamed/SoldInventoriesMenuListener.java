/*
 * Handles taps on the sold-goods fragment's title-bar menu by opening the trade notice page in a
 * web view, started from the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;
import com.fenrelor.syb.client.trade.MySoldInventoriesFragment;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The sold-goods screen's title-bar menu opens the trade notice.
 */
public class SoldInventoriesMenuListener implements MenuView.OnMenuItemClickListener {
    public final MySoldInventoriesFragment fragment;

    public SoldInventoriesMenuListener(MySoldInventoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int index, MenuEntry item, View target) {
        // Index, item and target are not read, so every menu entry opens the same page.
        NavigationUtil.getInstance().toWebView(fragment.getActivity(), ServerUrls.getTradeNoticeUrl());
    }
}
