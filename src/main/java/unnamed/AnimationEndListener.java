/*
 * Finishes dismissing a CameraPopupWindow when its animation ends, clearing the dismissing flag
 * first and then choosing how to dismiss based on the platform version.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

//动画监听
public class AnimationEndListener implements Animation.AnimationListener {

    public final CameraPopupWindow cameraPopupWindow;

    public AnimationEndListener(CameraPopupWindow cameraPopupWindow) {
        this.cameraPopupWindow = cameraPopupWindow;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CameraPopupWindow.setDismissing(this.cameraPopupWindow, false);
        // On API 16 and below the dismiss goes through postDismissFor; newer versions call
        // superDismiss directly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) CameraPopupWindow.postDismissFor(
                this.cameraPopupWindow);
        else CameraPopupWindow.superDismiss(this.cameraPopupWindow);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
