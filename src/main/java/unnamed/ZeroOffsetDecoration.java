/*
 * Item decoration that gives every item zero offsets on all four sides, so items sit flush with no
 * spacing added.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ZeroOffsetDecoration extends RecyclerView.ItemDecoration
{
    public ZeroOffsetDecoration(GameSearchAdapter owner) {
        this.owner = owner;
    }

    public final GameSearchAdapter owner;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
