/*
 * Gives the rank pages a parallax effect while swiping: two header views in the list's first
 * attached row move sideways by fixed fractions of the page width, scaled by position.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenrelor.syb.client.rank.GameRankFragment;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

public class RankPageTransformer implements ViewPager.PageTransformer {
    public final GameRankFragment fragment;

    public RankPageTransformer(GameRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void transformPage(View page, float position) {

        //获取该页面所有需要跟随移动的view
        TTDataListView recyclerView = page.findViewById(R.id.recycler_view);

        // Only the first attached child is checked; pages without a list or without rows are left
        // unchanged.
        if (recyclerView != null && recyclerView.getChildAt(0) != null) {
            View viewTopimageTitle = recyclerView.getChildAt(0).findViewById(R.id.img_rank_top_title);
            View viewTop = recyclerView.getChildAt(0).findViewById(R.id.txt_rank_top);
            if (viewTopimageTitle != null) {
                // For a page 1000 px wide at position 0.5, the title image moves 175 px and the
                // text 250 px; the two factors make them move at different speeds, and position 0
                // puts both back in place.
                viewTopimageTitle.setTranslationX(page.getWidth() * 0.35f * position);
            }
            if (viewTop != null) {
                viewTop.setTranslationX(page.getWidth() * 0.5f * position); //X方向移动
            }
        }
    }
}
