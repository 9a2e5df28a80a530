/*
 * Feeds the results of a search for more names back to the fragment, ending the refresh state
 * first on both success and error so the indicator stops either way. All error codes are treated
 * as special and shown as a toast.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.search.SearchMoreNameFragment;

import java.util.List;

public class SearchMoreNameCallback extends ResponseCallback {
    public final SearchMoreNameFragment fragment;

    public SearchMoreNameCallback(SearchMoreNameFragment fragment, Fragment parentFragment) {
        super(parentFragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public boolean hasSpecialCase(int errorCode) {
        return true;
    }

    @Override
    public void onSpecial(int errCode, String errorMessage, Object... extras) {
        fragment.notifyRefreshFinish();
        UiUtils.toastError(fragment.getActivity(), errCode, errorMessage);
    }

    @Override
    public void onSuccess(int resultCode, String resultMsg, Object... extras) {
        fragment.notifyRefreshFinish();
        // The first extra is taken as the result list and passed straight to updateData.
        List src = (List) extras[0];
        fragment.updateData(src);
    }
}
