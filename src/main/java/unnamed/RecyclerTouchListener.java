/*
 * Divider-visibility callback whose shouldHide returns false for every position and RecyclerView,
 * so it never hides a divider.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

public class RecyclerTouchListener implements ItemDividerDecoration.DividerVisibility {
    public final ItemDividerDecoration.ConfigBuilder listener;

    public RecyclerTouchListener(ItemDividerDecoration.ConfigBuilder builder) {
        this.listener = builder;
    }

    @Override // ItemDividerDecoration.DividerVisibility
    public boolean shouldHide(int i, RecyclerView recyclerView) {
        return false;
    }
}
