/*
 * Handles a price-sort state pick on a SortWayButton. The pick is rejected while the button's
 * listener reports loading; otherwise the newest and volume tabs are deselected and the state is
 * passed on.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.btn.PriceSortStateBtn;
import com.fenrelor.syb.widget.btn.SortWayButton;

/**
 *  排序方式的监听
 */
public final class SortWayClickListener implements PriceSortStateBtn.PriceStateChangeListener{

    public final SortWayButton sortWayButton;
    public SortWayClickListener(SortWayButton tag){
        this.sortWayButton = tag;
    }

    @Override
    public boolean onPriceStateSelected(int state) {
        SortLoadingListener statusChangedListener = this.sortWayButton.getStatusChangedListener();
        Boolean loading = statusChangedListener !=null ? Boolean.valueOf(statusChangedListener.getLoading()) : null;
        // With no listener, loading is null and the pick proceeds; false is returned only when the
        // listener reports loading.
        boolean z = loading == null || !loading.booleanValue();
        if(!z){
            return false;
        }

        TextView newest = (TextView) sortWayButton.findCachedView(R.id.newest);
        newest.setSelected(false);

        TextView volume = (TextView) this.sortWayButton.findCachedView(R.id.volume);
        volume.setSelected(false);

        // The listener is read again and may be absent; the tabs are cleared and true is returned
        // either way.
        SortLoadingListener statusChangedListener_ = this.sortWayButton.getStatusChangedListener();
        if(statusChangedListener_!=null){
            statusChangedListener_.onSortChange(state);
        }
        return true;
    }
}
