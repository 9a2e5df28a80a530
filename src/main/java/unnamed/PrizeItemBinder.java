/*
 * Adapter that inflates item_prize for each row and binds a PrizeInfo to it. The cover is loaded
 * through the ImageLoader service and the texts are filled from string resources. A row click logs
 * a tracking event and opens the detail page by the prize id.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * One prize of the credits mall: cover, title, credits needed and what is left; a tap opens the
 * prize detail (with the cover, so it shows before the detail loads).
 */
public class PrizeItemBinder extends BaseRecyclerAdapter<PrizeInfo, BaseViewHolder> {
    /**
     * This context is used both for loading covers and for starting the detail screen.
     */
    public Context context;

    public PrizeItemBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new BaseViewHolder(inflater.inflate(R.layout.item_prize, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull final PrizeInfo prizeInfo) {
        ServiceLocator.get(ImageLoader.class).loadGameIcon(context, prizeInfo.getCover(), (SimpleDraweeView) holder.getView(R.id.cover));
        holder.setText(R.id.title, prizeInfo.getTitle());
        // The credits value and the left percentage are each formatted into their own string
        // resource.
        holder.setText(R.id.credits, ResourceUtil.formatString(R.string.credits_consume, prizeInfo.getCredits()));
        holder.setText(R.id.progress_text, ResourceUtil.formatString(R.string.progress_percent, prizeInfo.getLeftPercent()));
        // A new listener is set on every bind, so a recycled row opens the prize it now shows
        // rather than the one it showed before.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageTracker.trackEvent("click_prize_item", prizeInfo.getTitle());
                // getCoverOrigin, not the getCover used for the row, goes along with the id.
                NavigationUtil.getInstance().toCreditsPrizeDetail(context, prizeInfo.getId(), prizeInfo.getCoverOrigin());
            }
        });
    }
}
