/*
 * Closes the given H5PkgActivity by calling finish on every click of the view it is set on.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.H5PkgActivity;

public class H5PkgCloseClickListener implements View.OnClickListener {

    public final H5PkgActivity activity;

    public H5PkgCloseClickListener(H5PkgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
