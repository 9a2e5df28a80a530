package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar on Android 4.4, where the bar is translucent and cannot be coloured by
 * the window: a view of the bar's height is laid over the top of the window and tinted.
 */
public class StatusBarTintHelper {
    public final View tintView;

    /**
     * @param translucentStatus whether the window's status bar is translucent (the tint view is
     *                          only added then)
     */
    public StatusBarTintHelper(Activity activity, boolean translucentStatus) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        if (translucentStatus) {
            decor.addView(tintView);
        }
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
