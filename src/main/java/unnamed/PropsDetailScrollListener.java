/*
 * Fades the props detail title bar in as the fragment's list scrolls. A scroll offset is estimated
 * from the first visible row. At or below half of a 150 dp threshold the back icon and label are
 * white; above it they switch to the dark variants. The bar background, the title and the divider
 * go from alpha 0 at the top to 1 at the threshold, linearly in between.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.props.PropsDetailFragment;
import com.fenrelor.syb.widget.recycler.TTRecyclerView;

public final class PropsDetailScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Distance in pixels, converted from 150 dp, over which the title bar goes from transparent to
     * opaque. It is computed once in the constructor.
     */
    public final int threshold;
    public final PropsDetailFragment fragment;

    public PropsDetailScrollListener(PropsDetailFragment fragment) {
        this.fragment = fragment;
        this.threshold = UiUtils.dipToPx(this.fragment.getContext(), 150.0F);
    }

    /**
     * Estimates the scrolled distance as the first visible position times that row's height, minus
     * the row's top. This is exact only when every row above has the same height.
     */
    public final float computeScrollOffset(RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        float offset = 0.0F;
        // A null layout manager leaves the offset at 0. A layout manager that is not a
        // LinearLayoutManager makes this cast throw ClassCastException.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager != null) {
            int firstVisiblePosition = manager.findFirstVisibleItemPosition();
            View firstVisibleChildView = manager.findViewByPosition(firstVisiblePosition);
            // With no visible row, for example in an empty list, the position is -1,
            // findViewByPosition returns null and this check throws.
            Intrinsics.checkExpressionValueIsNotNull(firstVisibleChildView, "firstVisibleChildView");
            // Example: position 2, row height 100 px and top -30 give 2*100 - (-30) = 230 px.
            offset = firstVisiblePosition * firstVisibleChildView.getHeight() - firstVisibleChildView.getTop();
        }

        return offset;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Until the fragment's data list view exists, scrolling leaves the title bar unchanged.
        if(fragment.getDataListView() == null){
            return;
        }

        TTRecyclerView listRecyclerView = fragment.getDataListView().getRecyclerView();
        Intrinsics.checkExpressionValueIsNotNull(listRecyclerView, "dataListView!!.recyclerView");
        // The offset is measured on the fragment's own list, not on the recyclerView passed to
        // this callback.
        float offset = this.computeScrollOffset((RecyclerView)listRecyclerView);
        // The threshold is halved with integer division before the float cast. A 451 px threshold
        // therefore switches colours above 225 px.
        if(offset <= (float)(this.threshold / 2)){
            ((ImageView) fragment._$_findCachedViewById(R.id.back)).setImageDrawable(ResourceUtil.getDrawable(R.drawable.ic_return_white));
            ((TextView) fragment._$_findCachedViewById(R.id.back_word)).setTextColor(ResourceUtil.getColor(R.color.white));
        }else{
            ((ImageView) fragment._$_findCachedViewById(R.id.back)).setImageDrawable(ResourceUtil.getDrawable(R.drawable.nav_icon_back));
            ((TextView) fragment._$_findCachedViewById(R.id.back_word)).setTextColor(ResourceUtil.getColor(R.color.black));
        }

        // At or above the top, the background, the title and the divider are all fully
        // transparent.
        if(offset <= (float)0){
            RelativeLayout titleBar = (RelativeLayout) fragment._$_findCachedViewById(R.id.title_bar);
            Intrinsics.checkExpressionValueIsNotNull(titleBar, "title_bar");
            Drawable background = titleBar.getBackground();
            Intrinsics.checkExpressionValueIsNotNull(background, "title_bar.background");
            background.setAlpha(0);
            TextView titleView = (TextView) fragment._$_findCachedViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
            titleView.setAlpha(0.0F);
            View spiteLine = fragment._$_findCachedViewById(R.id.spite_line);
            Intrinsics.checkExpressionValueIsNotNull(spiteLine, "spite_line");
            spiteLine.setAlpha(0.0F);
        }else if(offset > (float)0 && offset <= (float)this.threshold){
            float ratio = offset / (float)this.threshold;
            float alpha;
            // Clamps the ratio into 0..1. Within this branch it already lies above 0 and at most
            // 1.
            if(ratio > 1){
                alpha = (float)1;
            }else{
                if(ratio < (float)0){
                    alpha = 0.0F;
                }else{
                    alpha = ratio;
                }
            }

            RelativeLayout titleBar = (RelativeLayout) fragment._$_findCachedViewById(R.id.title_bar);
            Intrinsics.checkExpressionValueIsNotNull(titleBar, "title_bar");
            Drawable background = titleBar.getBackground();
            Intrinsics.checkExpressionValueIsNotNull(background, "title_bar.background");
            // The drawable alpha takes an int from 0 to 255, while view alpha takes a float from 0
            // to 1, so the value is scaled here.
            background.setAlpha((int)(255 * alpha));
            TextView titleView = (TextView) fragment._$_findCachedViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
            titleView.setAlpha(alpha);
            View spiteLine = fragment._$_findCachedViewById(R.id.spite_line);
            Intrinsics.checkExpressionValueIsNotNull(spiteLine, "spite_line");
            spiteLine.setAlpha(alpha);
        }else{
            // Past the threshold, the background, the title and the divider are all fully opaque.
            RelativeLayout titleBar = (RelativeLayout) fragment._$_findCachedViewById(R.id.title_bar);
            Intrinsics.checkExpressionValueIsNotNull(titleBar, "title_bar");
            Drawable background = titleBar.getBackground();
            Intrinsics.checkExpressionValueIsNotNull(background, "title_bar.background");
            background.setAlpha(255);
            TextView titleView = (TextView) fragment._$_findCachedViewById(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(titleView, "title");
            titleView.setAlpha((float)1);
            View spiteLine = fragment._$_findCachedViewById(R.id.spite_line);
            Intrinsics.checkExpressionValueIsNotNull(spiteLine, "spite_line");
            spiteLine.setAlpha((float)1);
        }
    }
}
