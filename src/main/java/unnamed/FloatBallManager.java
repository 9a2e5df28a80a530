/*
 * Keeps one FloatBall in the window manager and tracks whether it is meant to be shown.
 * showFloatBallIfAllowed, hideFloatBall and updateFloatBall use the shown flag to decide whether
 * to add the ball to the window or remove it. showFloatBall and removeFloatBall act on the ball
 * without touching that flag. Screen size is read at construction and again on each configuration
 * change. When no activity is set, an optional ShowGuard decides whether the ball may appear, and
 * an optional DismissListener is told when the ball is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.floatv.floatball.FloatBall;

public class FloatBallManager {

    /**
     * Set by showFloatBallIfAllowed and cleared by hideFloatBall; updateFloatBall reads it to
     * re-sync the window.
     */
    public boolean shown = false;

    @SuppressWarnings("FieldCanBeLocal")
    public Context appContext;
    public WindowManager windowManager;

    /**
     * Display size in pixels, filled by updateScreenSize.
     */
    public int screenWidth;
    public int screenHeight;

    public FloatBall floatBall;

    public ShowGuard showGuard;
    public Activity activity;
    public DismissListener dismissListener;

    @SuppressWarnings("UnusedDeclaration")
    public int ballX;
    public int ballY;


    public FloatBallManager(Context context, MenuAnchor menuAnchor) {

        this(context, menuAnchor, null);
    }

    public FloatBallManager(Context context, MenuAnchor menuAnchor, FloatBallOptions options) {

        appContext = context.getApplicationContext();
        WindowParamsFactory.enabled = false;
        // The window manager comes from the App instance, not from the given context.
        // updateScreenSize needs it, so it is fetched first.
        windowManager = (WindowManager) App.getInstance().getSystemService(Context.WINDOW_SERVICE);
        updateScreenSize();

        // Built last, once the window manager and screen size are in place.
        floatBall = new FloatBall(appContext, this, menuAnchor);
    }

    public void hideFloatBall() {
        // Returns early when the ball is not shown, so repeated calls remove it only once.
        if (!shown) {
            return;
        }

        shown = false;
        floatBall.removeFromWindow(windowManager);
    }

    public void showFloatBall() {

        // Only makes the ball visible and schedules its hide. It neither adds the ball to the
        // window nor sets shown.
        floatBall.setVisibility(View.VISIBLE);
        floatBall.scheduleHide();
    }

    public void removeFloatBall() {

        // Leaves shown unchanged, so a later updateFloatBall adds the ball back if it was shown.
        floatBall.removeFromWindow(windowManager);
    }

    public void updateFloatBall() {

        if (shown) {
            floatBall.setVisibility(View.VISIBLE);
            floatBall.addToWindow(windowManager);
        } else {
            floatBall.removeFromWindow(windowManager);
        }
    }

    public void showFloatBallIfAllowed() {

        // without an activity, the guard decides whether the ball may be shown
        if (activity == null) {
            // With no activity and no guard, the ball stays hidden.
            if (showGuard == null) {
                return;
            }

            // When the permission check fails, allowsShow is called, its result is ignored and the
            // ball stays hidden. With an activity set, the guard is not consulted at all.
            if (!showGuard.checkShowPermission(appContext)) {
                showGuard.allowsShow();
                return;
            }
        }

        // Keeps the ball from being added to the window twice.
        if (shown) {
            return;
        }

        shown = true;

        floatBall.setVisibility(View.VISIBLE);
        floatBall.addToWindow(windowManager);
    }

    public void updateScreenSize() {

        // API 13 and above use Display.getSize; older versions fall back to the deprecated
        // getWidth and getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {

            Point size = new Point();
            windowManager.getDefaultDisplay().getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {

            screenWidth = windowManager.getDefaultDisplay().getWidth();
            screenHeight = windowManager.getDefaultDisplay().getHeight();
        }
    }

    public void onConfigChanged(Configuration config) {
        // The size is refreshed first; then the ball is made visible and its hide is scheduled
        // again.
        updateScreenSize();
        showFloatBall();
    }

    public void setShowGuard(ShowGuard guard) {

        showGuard = guard;
    }

    public void notifyDismissed() {

        if (dismissListener != null) {
            dismissListener.onFloatBallDismissed();
        }
    }

    public interface ShowGuard {

        boolean checkShowPermission(Context context);

        boolean allowsShow();
    }

    public interface DismissListener {

        void onFloatBallDismissed();
    }
}
