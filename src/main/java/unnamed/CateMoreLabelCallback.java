/*
 * Handles the result of a category label request for a CateMoreLabelFragment, ending the
 * fragment's refresh state on both success and special results.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.fenrelor.syb.client.cate.CateMoreLabelFragment;

import java.util.List;

public class CateMoreLabelCallback extends ResponseCallback {

    public final CateMoreLabelFragment fragment;

    public CateMoreLabelCallback(CateMoreLabelFragment fragment, Fragment fragment1) {
        // The second fragment only supplies the Activity given to the superclass; all callbacks
        // update the first fragment.
        super(fragment1.getActivity());
        this.fragment = fragment;
    }

    @Override
    public void onSpecial(int code, String msg, Object... objects) {
        // The refresh indicator ends before the error toast, so a failed request does not leave
        // the list spinning.
        this.fragment.notifyRefreshFinish();
        UiUtils.toastError(this.fragment.getActivity(), code, msg);

    }

    @Override
    public void onSuccess(int code, String msg, Object... objects) {
        this.fragment.notifyRefreshFinish();

        // The first extra object is cast to a raw List, so the caller must pass the new labels as
        // objects[0].
        List newData = (List) objects[0];
        this.fragment.updateData(newData);

    }
    @Override
    public boolean hasSpecialCase(int code) {
        return true;
    }
}
