/*
 * Handles the back button in the credits fragment by finishing its hosting activity through
 * finishActivity.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.credit.MyCreditsFragment;

public class MyCreditsBackListener implements View.OnClickListener {

    public final MyCreditsFragment fragment;

    public MyCreditsBackListener(MyCreditsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment closes the screen that hosts it, not just itself.
        fragment.finishActivity();
    }
}
