/*
 * Text watcher for the game search field that acts only after an edit. If the input box is empty,
 * it restores the default list of the hot search entry followed by the game types. If the edited
 * text has non-blank content, it replaces the list with matching game names. In both cases it then
 * notifies the fragment.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.search.GameSearchFragment;

public class SearchTextWatcher implements TextWatcher {

    public SearchTextWatcher(GameSearchFragment fragment) {
        this.fragment = fragment;
    }

    public final GameSearchFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the fragment's input field rather than s, and adds the hot search entry and
        // game types only when each is present.
        if (fragment.enterGameName.getText().length() == 0) {
            fragment.getDataList().clear();

            if (fragment.listPresenter.getHotSearchType() != null) {
                fragment.getDataList().add(fragment.listPresenter.getHotSearchType());
            }

            if (fragment.listPresenter.getGameTypes() != null && fragment.listPresenter.getGameTypes().size() > 0) {
                fragment.getDataList().addAll(fragment.listPresenter.getGameTypes());
            }
            fragment.onDataChanged();
        }

        // Whitespace-only text matches neither branch, so the list stays as it was. For example, "
        // " trims to empty but has length 2.
        if (!StringUtils2.isEmpty(s.toString().trim())) {
            String keyword = s.toString();
            // With no matches the current list is kept, but onDataChanged still runs.
            if (fragment.listPresenter.searchGameNames(keyword) != null && fragment.listPresenter.searchGameNames(keyword).size() > 0) {
                fragment.getDataList().clear();
                fragment.getDataList().addAll(fragment.listPresenter.searchGameNames(keyword));
            }
            fragment.onDataChanged();
        }
    }
}
