package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows the props list's search box: keeps the word as typed for the search button; clearing it
 * shows the whole list again.
 */
public class PropsSearchTextWatcher implements TextWatcher {
    public final PropGoodListAdapter adapter;

    public PropsSearchTextWatcher(PropGoodListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean hadKeyword = !StringUtils2.isEmpty(PropGoodListAdapter.getKeyword(adapter));
        PropGoodListAdapter.setKeyword(adapter, s.toString().trim());
        if (s.length() == 0 && hadKeyword) {
            if (PropGoodListAdapter.getKeySearchListener(adapter) != null) {
                PropGoodListAdapter.getKeySearchListener(adapter).onKeySearch("");
            }
        }
    }
}
