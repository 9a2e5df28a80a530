/*
 * Click handler that closes the popup held in source and then, if the popup has a listener, tells
 * that listener the action was chosen.
 */
package unnamed;

import android.view.View;

public class ActionClickListener3 implements View.OnClickListener {

    public final PopupPositioner source;

    public ActionClickListener3(PopupPositioner source) {
        this.source = source;
    }

    @Override
    public void onClick(View v) {
        source.dismiss();
        if (PopupPositioner.getListener(source) != null) {
            PopupPositioner.getListener(source).onAction();
        }
    }
}
