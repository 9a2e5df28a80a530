/*
 * Forwards a status radio group selection to the sold-inventory fragment, passing the checked
 * RadioButton looked up by id. When the selection is cleared, checkedId is -1, findViewById
 * returns null and the fragment receives null.
 */
package unnamed;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fenrelor.syb.client.trade.MySoldInventoryListFragment;

public class StatusCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final MySoldInventoryListFragment fragment;

    public StatusCheckListener(MySoldInventoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = (RadioButton) group.findViewById(checkedId);
        fragment.onStatusChange(button);
    }
}
