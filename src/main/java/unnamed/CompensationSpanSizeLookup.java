/*
 * Sizes grid cells by item type: GameInfo items take one span, and every other item takes two.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;

import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.model.GameInfo;

public class CompensationSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CompensationActivity activity;

    public CompensationSpanSizeLookup(CompensationActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the activity's dataList by adapter position, so that list must stay in the
        // adapter's order.
        Object obj = activity.dataList.get(position);
        if (obj instanceof GameInfo) {
            return 1;
        }
        return 2;
    }
}
