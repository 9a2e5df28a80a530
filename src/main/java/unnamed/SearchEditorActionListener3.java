/*
 * Runs a game search when the keyboard's search action is pressed. The trimmed text, or the hint
 * when the text is blank, becomes the keyword passed to the list presenter, and the input method
 * is then closed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenrelor.syb.client.search.GameSearchFragment;

public class SearchEditorActionListener3 implements TextView.OnEditorActionListener {
    public final GameSearchFragment fragment;

    public SearchEditorActionListener3(GameSearchFragment fragment){

        this.fragment = fragment;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils2.isEmpty(fragment.enterGameName.getText().toString().trim())) {
                fragment.searchName = fragment.enterGameName.getHint().toString();
            } else {
                fragment.searchName = fragment.enterGameName.getText().toString().trim();
            }
            fragment.listPresenter.setKeyword(fragment.searchName);
            // 关闭输入法
            GameSearchFragment.hideIME(fragment.getActivity(), fragment.enterGameName);
            return true;
        }
        // Other actions return false, so the default editor handling still applies.
        return false;
    }
}
