package unnamed;

import android.view.View;

import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;

/**
 * Back icon of the title bar: the screen's own handling runs first, then the activity goes back.
 */
public class TextNavIconClickListener implements View.OnClickListener {
    public final TextTitleBarActivity activity;

    public TextNavIconClickListener(TextTitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onNavIconClick();
        // A back press after the state is saved would lose the fragment transaction.
        if (!activity.isFinishing() && !activity.getSupportFragmentManager().isStateSaved()) {
            activity.onBackPressed();
        }
    }
}
