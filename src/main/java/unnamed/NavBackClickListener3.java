/*
 * Handles the title bar back button: it runs the fragment's own callback, then performs activity
 * back navigation when allowed.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

public class NavBackClickListener3 implements View.OnClickListener {

    public final TextTitleBarFragment fragment;

    public NavBackClickListener3(TextTitleBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final TextTitleBarFragment cur = fragment;

        // The fragment's onClickNavBack runs first, even when the back press is later skipped.
        cur.onClickNavBack();

        FragmentActivity activity = cur.getActivity();

        // 状态已保存后不再调用 onBackPressed
        if (!cur.isStateSaved()) {
            activity.onBackPressed();
        }
    }
}
