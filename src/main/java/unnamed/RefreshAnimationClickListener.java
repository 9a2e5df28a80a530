/*
 * Click handler built on DebouncedClickListener. It starts the adapter's shared loading animation
 * on the row's refresh view, then schedules a ClickDispatchRunnable on the clicked view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.R;

public class RefreshAnimationClickListener extends DebouncedClickListener {
    /**
     * Here "holder" keeps the adapter, and "view" keeps the BaseViewHolder argument named holder.
     */
    public final GameRecommendAdapter holder;

    public final BaseViewHolder view;

    public RefreshAnimationClickListener(final GameRecommendAdapter gameRecommendAdapter,
                                         final BaseViewHolder holder) {
        super();
        this.holder = gameRecommendAdapter;
        view = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        view.getView(R.id.refresh_view).startAnimation(holder.loadingAnimation);
        // The runnable, which carries this listener and the view, is posted on the clicked view to
        // run 500 ms later, so the animation plays for that long before the follow-up runs.
        v.postDelayed(new ClickDispatchRunnable(this, v), 500L);
    }
}
