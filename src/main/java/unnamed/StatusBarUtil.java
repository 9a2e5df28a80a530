/*
 * Sets status bar colour, icon tint and layout behaviour for an activity's window.
 * setStatusBarColor2 and setStatusBarColorWithView pick one of three variants by API level; each
 * variant first asks MIUI or Meizu, through reflection on vendor fields and methods, for dark or
 * light icons, then applies the colour. The resources title_bar_white and app_style_color count as
 * light colours that want dark icons, and the KitKat variant adds transparent to them. The
 * remaining helpers are independent one-call tweaks of window flags.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Change the status bar color of android devices.
 */
public class StatusBarUtil {

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimen, so the height falls back to
        // 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置或清除状态栏半透明标志
     *
     * @param activity activity
     * @param on       true时添加标志, false时清除
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentFlag(final Activity activity, final boolean on) {

        final Window win = activity.getWindow();
        final WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        if (on) {
            // OR sets only the translucent bit and AND with its complement clears only it, leaving
            // the other window flags as they were.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        // The edited attributes only take effect once written back to the window.
        win.setAttributes(winParams);

    }

    /**
     * 设置状态栏字体的颜色, 4.4~5.0时只有魅族和MIUI两个厂商的方法
     *
     * @param activity  activity
     * @param resrouces 颜色id
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColorKitKat(Activity activity, @ColorRes int resrouces) {

        // Unlike the later variants, transparent also counts as a light colour here.
        if (ChannelUtil.MiuiChecker.isMiui(activity)) {
            //miui dark icon
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color
                    || resrouces == R.color.transparent) {
                //白色statusbar + 黑色字体
                setMiuiDarkIcon(true, activity);
            } else {
                //统一黑色statusbar + 白色字体
                setMiuiDarkIcon(false, activity);
            }
        } else if (ChannelUtil.EmulatorChecker.isMeizu()) {
            //meizu dark icon
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color
                    || resrouces == R.color.transparent) {
                //白色statusbar + 黑色字体
                setMeizuDarkIcon(true, activity);
            } else {
                //统一黑色statusbar + 白色字体
                setMeizuDarkIcon(false, activity);
            }
        } else {
            // Devices that are neither MIUI nor Meizu get no icon change in this variant, so the
            // two light colours are replaced by status_bar_white before tinting.
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color)
                //其他机型改用status_bar_white
                resrouces = R.color.status_bar_white;
        }

        int color = activity.getResources().getColor(resrouces);
        // Window.setStatusBarColor only exists from API 21, so here the window is made translucent
        // and the colour is applied by the tint helper instead.
        setTranslucentFlag(activity, true);

        StatusBarTintHelper tintManager = new StatusBarTintHelper(activity, true);
        tintManager.setTintEnabled(true);
        tintManager.setTintColor(color);
    }

    /**
     * 设置状态栏字体的颜色, 5.0及以上
     *
     * @param activity  activity
     * @param resrouces 颜色id
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColorCompat(Activity activity, @ColorRes int resrouces, View rlBottomLayout) {

        if (ChannelUtil.MiuiChecker.isMiui(activity)) {
            //miui dark icon
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color) {
                //白色statusbar + 黑色字体
                setMiuiDarkIcon(true, activity);
            } else {
                //统一黑色statusbar + 白色字体
                setMiuiDarkIcon(false, activity);
            }
        } else if (ChannelUtil.EmulatorChecker.isMeizu()) {
            //meizu dark icon
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color) {
                //白色statusbar + 黑色字体
                setMeizuDarkIcon(true, activity);
            } else {
                //统一黑色statusbar + 白色字体
                setMeizuDarkIcon(false, activity);
            }
        } else {
            // Same swap as the KitKat variant for devices that are neither MIUI nor Meizu.
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color)
                //其他机型改用status_bar_white
                resrouces = R.color.status_bar_white;
        }

        int color = activity.getResources().getColor(resrouces);
        activity.getWindow().setStatusBarColor(color);

        // A null bottom layout is skipped; otherwise it gets the same colour resource, possibly
        // already swapped to status_bar_white.
        if (rlBottomLayout != null) {
            rlBottomLayout.setBackgroundResource(resrouces);
        }
    }

    /**
     * 设置状态栏字体的颜色, api 23及以上
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void setStatusBarColorM(Activity activity, @ColorRes int resrouces, View rlBottomLayout) {

        if (ChannelUtil.MiuiChecker.isMiui(activity)) {
            //miui dark icon
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color) {
                //白色statusbar + 黑色字体
                setMiuiDarkIcon(true, activity);
            } else {
                //统一黑色statusbar + 白色字体
                setMiuiDarkIcon(false, activity);
            }
        } else if (ChannelUtil.EmulatorChecker.isMeizu()) {
            //meizu dark icon
            if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color) {
                //白色statusbar + 黑色字体
                setMeizuDarkIcon(true, activity);
            } else {
                //统一黑色statusbar + 白色字体
                setMeizuDarkIcon(false, activity);
            }
        }

        // On API 23 the light-status-bar flag makes the stock icons dark, so this variant keeps
        // the requested colour unswapped; the vendor calls above still run first.
        if (resrouces == R.color.title_bar_white || resrouces == R.color.app_style_color) {
            // setSystemUiVisibility replaces the whole flag set, so any earlier visibility flags,
            // such as fullscreen layout, are dropped here.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        int color = activity.getResources().getColor(resrouces);
        activity.getWindow().setStatusBarColor(color);

        if (rlBottomLayout != null) {
            rlBottomLayout.setBackgroundResource(resrouces);
        }
    }

    /**
     * 设置状态栏字体的颜色, 接口入口
     *
     * @param activity  activity
     * @param resrouces 颜色id
     */
    public static void setStatusBarColor2(Activity activity, @ColorRes int resrouces) {
        // Passing null means only the status bar is coloured.
        setStatusBarColorWithView(activity, resrouces, null);
    }

    /**
     * 设置状态栏字体的颜色, 接口入口
     *
     * @param activity  activity
     * @param resrouces 颜色id
     */
    public static void setStatusBarColorWithView(Activity activity, @ColorRes int resrouces, View rlBottomLayout) {

        // Checks run from the highest level down, so the first true check wins, and when none is
        // true the call does nothing.
        if (SdkVersionUtil.isMarshmallowOrAbove()) {
            setStatusBarColorM(activity, resrouces, rlBottomLayout);
        } else if (SdkVersionUtil.isLollipopOrAbove()) {
            setStatusBarColorCompat(activity, resrouces, rlBottomLayout);
        } else if (SdkVersionUtil.isKitKatOrAbove()) {
            setStatusBarColorKitKat(activity, resrouces);
        }
    }

    /**
     * 在内容视图中添加一个状态栏高度的半透明占位视图
     */
    public static void addStatusBarPlaceholder(Activity activity) {

        ViewGroup vg = (ViewGroup) activity.findViewById(android.R.id.content);
        // The placeholder's id doubles as a marker, so a repeated call finds the existing view and
        // adds no second one.
        if (vg.findViewById(android.R.attr.childIndicatorRight) != null) {
            return;
        }
        // Its height comes from getStatusBarHeight, so a failed lookup adds a zero-height view.
        View v = new View(activity);
        v.setId(android.R.attr.childIndicatorRight);
        //noinspection deprecation
        v.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                getStatusBarHeight(activity)));
        // Alpha 138 of 255 makes the black about 54 percent opaque, dimming whatever lies beneath.
        v.setBackgroundColor(Color.argb(138, 0, 0, 0));
        vg.addView(v);
    }

    /**
     * 设置魅族手机状态栏图标、字体颜色
     *
     * @param dark     状态栏图标、文字是否使用暗色
     * @param activity activity
     * @return 设置成功与否
     */

    public static boolean setMeizuDarkIcon(boolean dark, Activity activity) {
        boolean result = false;

        Window window = activity.getWindow();
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // On systems without these private Meizu fields getDeclaredField throws, the catch
                // logs it and the method returns false.
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, read with a null receiver, while meizuFlags is read
                // from this window's attributes.
                int bit = darkFlag.getInt(null);
                int originValue = meizuFlags.getInt(lp);

                //if dark == true  ?  ( originValue |= bit ) :  ( originValue &= ~bit );
                originValue = dark ? originValue | bit : originValue & ~bit;

                // With meizuFlags 0b0100 and bit 0b0010, dark gives 0b0110 and light gives 0b0100;
                // other bits never change.
                meizuFlags.setInt(lp, originValue);
                // Writing the attributes back is what applies the changed field.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
                Logger2.logMessage("MeiZu", "setStatusBarDarkIcon: failed");
            }
        }

        return result;
    }

    /**
     * 设置小米手机状态栏图标、字体颜色
     *
     * @param darkmode 状态栏图标、文字是否使用暗色
     * @param activity activity
     */
    public static void setMiuiDarkIcon(boolean darkmode, Activity activity) {
        int result = 0;
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            // Outside MIUI this class is missing, so ClassNotFoundException is caught and printed
            // and nothing changes.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            result = field.getInt(layoutParams);
            Method m = clazz.getMethod("setExtraFlags", int.class, int.class);
            // The flag is always passed as the second argument; the first is the flag to turn dark
            // mode on or 0 to turn it off.
            m.invoke(activity.getWindow(), darkmode ? result : 0, result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setDarkStatusIcon(boolean bDark, Activity activity) {
        // Runs only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//SDK 23以上才修改状态栏图标颜色
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark icons; SYSTEM_UI_FLAG_VISIBLE is 0, so
            // the light case clears every visibility flag, not only that one.
            if (bDark) {
                activity.getWindow().getDecorView().setSystemUiVisibility
                        (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility
                        (View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * Sets a transparent status bar and lets the content view draw behind it.
     *
     * @param activity Calling activity.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatusBar(Activity activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 21(5.0.0): use Window API
            Window w = activity.getWindow();
            // The translucent flag is cleared and system bar backgrounds enabled so the window
            // paints the transparent colour itself, while the layout flags let content extend
            // under the bar.
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 19(4.4.0)-20(4.4W.0): use translucent status flag
            Window w = activity.getWindow();
            // Setting the flag with itself as mask turns on only that bit.
            w.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        ViewGroup decorViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        View rootView = decorViewGroup.getChildAt(0);
        // Turning off fitsSystemWindows on the first child of the content view stops it being
        // padded below the bar, so it actually draws behind it.
        ViewCompat.setFitsSystemWindows(rootView, false);
    }

    /**
     * Colours the status bar with the given colour resource (Android 5 and later).
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes) {
        // A null activity or an API level below 21 makes this a no-op.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent flag left by setTranslucentFlag or setTranslucentStatusBar is cleared
        // here, so calling this afterwards undoes their translucency.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static void setColor(Activity activity, @ColorRes int colorRes) {
        // Only forwards; the same null and API checks apply.
        setStatusBarColor(activity, colorRes);
    }

    /**
     * Hides the status bar; the content takes the whole screen.
     */
    public static void setFullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        // OR-ing keeps existing visibility flags, unlike the setSystemUiVisibility calls above
        // that replace them.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Background of a title bar that reaches under the status bar.
     */
    public static Drawable getTitleBarBackground(Context context) {
        // Each call returns a new drawable in title_bar_white.
        return new ColorDrawable(ContextCompat.getColor(context, R.color.title_bar_white));
    }

}
