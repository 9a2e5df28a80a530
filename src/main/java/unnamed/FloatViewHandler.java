/*
 * Runs the float view's icon and menu animations on the given Looper, chosen by message code. Code
 * 0 plays the left animation, 1 plays the right one, 3 swaps in a transparent icon image, and 4
 * collapses open menus and restores the icon. All other codes, including 2, are ignored. State
 * lives in FloatView and is reached only through its static accessors.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.h5g.FloatView;

public class FloatViewHandler extends Handler {

    public final FloatView floatView;

    public FloatViewHandler(FloatView floatView, Looper looper) {
        super(looper);
        this.floatView = floatView;
    }

    @Override
    public void handleMessage(Message msg) {
        int msgType = msg.what;
        // The checks nest in reverse: each inner branch handles a higher code, and falling through
        // the outermost check handles code 0.
        if (msgType != 0) {
            if (msgType != 1) {
                if (msgType != 3) {
                    if (msgType != 4) {
                        return;
                    }
                    // Code 4: if either side menu is visible, the view is expanded, so both menus
                    // are hidden and the root is pinned to the right edge.
                    if (FloatView.getRightMenu(floatView).getVisibility() == View.VISIBLE || FloatView.getLeftMenu(floatView).getVisibility() == View.VISIBLE) {
                        FloatView.getRightMenu(floatView).setVisibility(View.GONE);
                        FloatView.getLeftMenu(floatView).setVisibility(View.GONE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) FloatView.getRootLayout(floatView).getLayoutParams();
                        // A left margin of screen width minus float width puts the float's right
                        // edge flush with the screen, e.g. 1080 - 150 = 930.
                        layoutParams.leftMargin = FloatView.getScreenWidth(floatView) - FloatView.getFloatWidth(floatView);
                        FloatView.getRootLayout(floatView).setLayoutParams(layoutParams);
                    }

                    if (FloatView.getFloatIcon(floatView).getVisibility() == View.VISIBLE) {
                        FloatView.getFloatIcon(floatView).setVisibility(View.GONE);
                    }

                    // Dragging is cleared before the icon is shown and restored.
                    FloatView.setDragging(floatView, false);
                    FloatView.showIconThenRestore(floatView);
                    return;
                }
                FloatView.getFloatIcon(floatView).setImageResource(R.drawable.sdk_float_window_transparent);
                return;
            }

            // Code 1: the loaded animation is stored on FloatView, so the following lines and the
            // listener work on that same instance.
            FloatView.setHideAnimation(floatView,
                    AnimationUtils.loadAnimation(FloatView.getFloatContext(floatView), R.anim.tt_sdk_anim_float_view_right));
            // setFillAfter keeps the icon at the animation's end state instead of snapping back.
            FloatView.getHideAnimation(floatView).setFillAfter(true);
            FloatView.getFloatIcon(floatView).startAnimation(FloatView.getHideAnimation(floatView));
            FloatView.getHideAnimation(floatView).setAnimationListener(FloatView.getShowAnimationListener(floatView));
            return;
        }

        // Code 0 mirrors code 1 with the left animation, and it gets the hide listener attached.
        FloatView.setShowAnimation(floatView,
                AnimationUtils.loadAnimation(FloatView.getFloatContext(floatView), R.anim.tt_sdk_anim_float_view_left));
        FloatView.getShowAnimation(floatView).setFillAfter(true);
        FloatView.getFloatIcon(floatView).startAnimation(FloatView.getShowAnimation(floatView));
        FloatView.getShowAnimation(floatView).setAnimationListener(FloatView.getHideAnimationListener(floatView));

    }
}
