/*
 * Toolbar menu handler for the H5 access test fragment. Only the item with menuId 5 does anything:
 * it flips the stored X5 setting and rewrites the toolbar title. Every other item is ignored.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;
import com.fenrelor.syb.client.h5g.H5AccessTestFragment;

public class H5MenuItemClickListener implements MenuView.OnMenuItemClickListener {
    public final H5AccessTestFragment fragment;

    public H5MenuItemClickListener(final H5AccessTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMenuItemClick(int position, MenuEntry item, View v) {
        if (item.menuId == 5) {
            // 切换 X5 内核与原生 WebView，并更新标题
            CouponTimeStore.setUseX5(
                    !CouponTimeStore.isUseX5());
            // isUseX5 is read again after the setter, so the title shows the value just stored.
            fragment.getToolbar().setTitleText(CouponTimeStore.isUseX5()?
                    "h5接入调试(当前web:X5)":"h5接入调试(当前web:原生)");

        }
    }
}
