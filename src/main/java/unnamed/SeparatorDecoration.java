/*
 * Spaces and paints the rows of a RecyclerView for H5PkgActivity. Every row except the last gets a
 * 1dp gap below it. A white strip 16dp wide is drawn at the left edge, beneath the rows.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.client.h5g.H5PkgActivity;

public class SeparatorDecoration extends RecyclerView.ItemDecoration {
    public final H5PkgActivity activity;
    public Paint paint;

    public SeparatorDecoration(H5PkgActivity outer) {
        super();
        this.paint = new Paint();
        this.activity = outer;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none.
        if (pos != parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, UiUtils.dipToPx(view.getContext(), 1.0F));
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // -1 as an ARGB color int is opaque white.
        this.paint.setColor(-1);
        int childCount = parent.getChildCount();

        for (int pos = 0; pos < childCount; ++pos) {
            View view = parent.getChildAt(pos);
            // Each rect starts at the top, so the rects overlap and together reach down to the
            // lowest child's bottom.
            c.drawRect(0.0F, 0.0F, (float) UiUtils.dipToPx(this.activity, 16.0F), (float) view.getBottom(), this.paint);
        }

    }
}
