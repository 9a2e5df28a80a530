package unnamed;

import android.view.View;

/**
 * Listener for view focus changes.
 *
 */
public interface FocusListener extends View.OnFocusChangeListener {
}
