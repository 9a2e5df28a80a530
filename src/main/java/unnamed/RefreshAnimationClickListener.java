package unnamed;

import android.view.View;

import com.fenrelor.syb.R;

public class RefreshAnimationClickListener extends DebouncedClickListener {
    /**
     * Here "holder" keeps the adapter, and "view" keeps the fqa argument named holder.
     */
    public final GameRecommendAdapter holder;

    public final fqa view;

    public RefreshAnimationClickListener(final GameRecommendAdapter gameRecommendAdapter,
                                         final fqa holder) {
        super();
        this.holder = gameRecommendAdapter;
        view = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The animation starts at once; the dispatch runs 500 ms later through the clicked view's
        // queue.
        view.getView(R.id.refresh_view).startAnimation(GameRecommendAdapter.getLoadingAnimation(holder));
        v.postDelayed(new ClickDispatchRunnable(this, v), 500L);
    }
}
