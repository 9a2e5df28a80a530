package unnamed;

import android.view.View;

import com.fenrelor.syb.client.search.GameSearchFragment;

/**
 * The search button: searches the typed text, or the hint when nothing is typed, like the IME
 * search action.
 */
public class SearchButtonClickListener implements View.OnClickListener {
    public final GameSearchFragment fragment;

    public SearchButtonClickListener(GameSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils2.isEmpty(fragment.enterGameName.getText().toString().trim())) {
            CharSequence hint = fragment.enterGameName.getHint();
            fragment.searchName = hint == null ? "" : hint.toString();
        } else {
            fragment.searchName = fragment.enterGameName.getText().toString().trim();
        }
        fragment.listPresenter.setKeyword(fragment.searchName);
        GameSearchFragment.hideIME(fragment.getActivity(), fragment.enterGameName);
    }
}
