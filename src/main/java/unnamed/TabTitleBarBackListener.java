/*
 * Back-button handler for a tab title bar fragment. It first runs the fragment's onClickNavBack
 * hook, then triggers the host activity's back press only while the fragment's state has not been
 * saved.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.TabTitleBarFragment;

public class TabTitleBarBackListener implements View.OnClickListener {
    public final TabTitleBarFragment fragment;

    public TabTitleBarBackListener(TabTitleBarFragment tabTitleBarFragment) {
        this.fragment = tabTitleBarFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onClickNavBack();
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        if (!this.fragment.isStateSaved()) {
            fragmentActivity.onBackPressed();
        }
    }
}
