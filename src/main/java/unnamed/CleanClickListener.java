/*
 * Click handler that turns a tap into a clean event on the owning adapter's listener, and does
 * nothing while that listener is null.
 */
package unnamed;

import android.view.View;

/**
 * 清空点击事件
 *
 */
public class CleanClickListener implements View.OnClickListener {

    public final GameTypeAdapter owner;

    public CleanClickListener(GameTypeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onCleanClick();
        }
    }
}
