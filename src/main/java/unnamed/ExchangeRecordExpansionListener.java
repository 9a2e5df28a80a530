package unnamed;

import com.fenrelor.syb.client.credit.ExchangeRecordFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Turns a record's arrow with its unfolding (0 to 180 degrees) and keeps the unfolded state on
 * the record, so a rebound row shows it the same way.
 */
public class ExchangeRecordExpansionListener implements ExpandableLayout.OnExpansionUpdateListener {
    public final ExchangeRecordFragment.ExchangeRecordHolder holder;

    public ExchangeRecordExpansionListener(ExchangeRecordFragment.ExchangeRecordHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        holder.expandIcon.setRotation(expansionFraction * 180f);
        if (holder.item != null) {
            holder.item.setExpand(state == ExpandableLayout.State.EXPANDING || state == ExpandableLayout.State.EXPANDED);
        }
    }
}
