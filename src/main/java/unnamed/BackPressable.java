package unnamed;

import android.app.Activity;

/**
 * A fragment that handles the back key itself; true means the press is consumed.
 */
public interface BackPressable {
    boolean onBackPressed(Activity activity);
}
