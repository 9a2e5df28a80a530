/*
 * Marker interface adding nothing to View.OnFocusChangeListener.
 */
package unnamed;

import android.view.View;

public interface FocusListener2 extends View.OnFocusChangeListener {

}
