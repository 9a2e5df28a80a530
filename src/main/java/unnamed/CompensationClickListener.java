/*
 * Click listener that keeps a reference to a compensation detail adapter but does nothing when its
 * view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;

public class CompensationClickListener implements View.OnClickListener {
    public final CompensationGameActivity.DetailAdapter host;

    public CompensationClickListener(CompensationGameActivity.DetailAdapter adapter) {
        host = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
