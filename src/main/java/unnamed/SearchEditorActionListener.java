/*
 * Editor action listener for the inventory search field. The search action starts the fragment's
 * request and consumes the event; any other action returns false, so the default editor handling
 * still applies.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrelor.syb.client.trade.SearchInventoryFragment;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
	public final SearchInventoryFragment fragment;

	public SearchEditorActionListener(SearchInventoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			fragment.startRequest();
			return true;
		}
		return false;
	}
}
