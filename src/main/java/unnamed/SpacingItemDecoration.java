/*
 * Pulls recommendation items closer together with negative offsets of 25 dp, converted to pixels
 * once when the decoration is created.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public final GameRecommendAdapter owner;

    public SpacingItemDecoration(GameRecommendAdapter owner){

        this.owner = owner;
        spacing = UiUtils.dipToPx(owner.context, 25.0F);
    }
    /**
     * 在getItemOffsets方法中进行item间隔设置
     *
     * @param outRect     设置item的上下左右偏移量
     * @param view        当前ItemView
     * @param parent      当前RecyclerView
     * @param state       RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items at adapter position 6 and later lose spacing above and below, while earlier ones
        // lose it only above. At 2 px per dp the spacing is 50, so item 7 gets a top and bottom of
        // -50.
        if (parent.getChildAdapterPosition(view) > 5) {
            outRect.set(0, -spacing, 0, -spacing);
        } else {
            outRect.set(0, -spacing, 0, 0);
        }
    }
}
