/*
 * Scroll listener that keeps the fragment's atTop flag in step with the vertical offset. The flag
 * is true at y 0 or any negative value, whoever started the scroll.
 */
package unnamed;

import com.fenrelor.syb.client.myself.MySelfFragment;
import com.fenrelor.syb.widget.ObservableScrollView;

public class MySelfScrollListener implements ObservableScrollView.OnScrollListener {
    public final MySelfFragment fragment;
    public MySelfScrollListener(MySelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onScroll(int x, int y, boolean initiativeUser) {
        fragment.atTop = y <= 0;
    }
}
