/*
 * Consumes touches that fall outside the popup. A down event outside the width-by-height area, or
 * an outside-touch event, is logged and reported as handled; everything else passes through.
 */
package unnamed;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class PopupTouchListener implements View.OnTouchListener {
    public final DialogHolder popup;
    public PopupTouchListener(DialogHolder dialogHolder) {
        this.popup = dialogHolder;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int)event.getX();
        int y = (int)event.getY();
        // Action 0 is ACTION_DOWN. The bounds are exclusive, so with a width of 300, x = 300
        // already counts as outside.
        if ((event.getAction() == 0) && ((x < 0) || (x >= DialogHolder.getWidth(popup)) || (y < 0) || (y >= DialogHolder.getHeight(popup)))) {
            Log.d("EasyPopup", "onTouch outside:mWidth=" + DialogHolder.getWidth(popup) + ",mHeight=" + DialogHolder.getHeight(popup));
            return true;
        }
        // Action 4 is ACTION_OUTSIDE, which arrives when the touch lands outside the window.
        if (event.getAction() == 4) {
            Log.d("EasyPopup", "onTouch outside event:mWidth=" + DialogHolder.getWidth(popup) + ",mHeight=" + DialogHolder.getHeight(popup));
            return true;
        }
        return false;
    }
}
