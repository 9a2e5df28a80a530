/*
 * Static UI helpers built around one shared loading dialog and one reused toast, plus keyboard
 * control, dp-to-pixel conversion, clipboard access and main-thread posting. The loading helpers
 * share loadingDialog and timeoutTask. Each show dismisses the current dialog first. showLoading
 * and showLoadingWithTimeout also cancel any pending timeout runnable on mainHandler before
 * posting their own. The fields are static and unsynchronized, so every caller in the process
 * shares the same dialog, toast and timeout. The later methods are aliases that forward to these
 * helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.fenrelor.syb.app.App;

public class UiUtils {
    public final static String TAG = "Wma";
    /**
     * Evaluates to 1.5f.
     */
    public static final float DENSITY_RATIO = Float.valueOf(3) / Float.valueOf(2);

    public static LoadingDialog loadingDialog;
    public static Toast toast;
    /**
     * 20000 ms. Only showLoadingWithTimeout uses it; showLoading takes its timeout as an argument.
     */
    public static int loadingTimeout = 20 * 1000;
    /**
     * Bound to the main looper, so every runnable posted through it runs on the UI thread,
     * whatever thread posts it.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last posted timeout runnable so the next show can remove it with removeCallbacks
     * before posting a replacement.
     */
    public static Runnable timeoutTask = null;

    /**
     * Unlike the other show helpers, this one skips the finishing-Activity check and catches
     * nothing, so a failure in show() reaches the caller.
     */
    public static LoadingDialog showLoading(Context ctx, String msg, boolean isCancelable, int timeout) {
        dismissLoading();
        loadingDialog = new LoadingDialog(ctx);
        loadingDialog.setCancelable(isCancelable);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
        final Runnable warmUpTask = new StartupTask();
        // Removing the earlier runnable first keeps a previous timeout from running after this new
        // dialog is shown.
        if(timeoutTask != null){
            mainHandler.removeCallbacks(timeoutTask);
        }
        timeoutTask = warmUpTask;
        mainHandler.postDelayed(timeoutTask, timeout);
        return loadingDialog;
    }

    public static void showLoadingDefault(Context ctx){
        showLoadingWithTimeout(ctx, null);
    }

    public static void showLoadingWithTimeout(final Context ctx, String msg) {
        try {
            // Returns before dismissLoading, so a dialog already on screen is left as it is.
            if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
                // activity 已结束
                Logger2.info(TAG, ctx + " is finishing, return");
                return;
            }

            dismissLoading();
            // The message is set only when it is non-empty. Otherwise the dialog keeps
            // LoadingDialog's default text.
            if (!TextUtils.isEmpty(msg)) {
                loadingDialog = new LoadingDialog(ctx);
                loadingDialog.setMessage(msg);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            } else {
                loadingDialog = new LoadingDialog(ctx);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }

            // 延迟，超时dismiss
            final Runnable warmUpTask = new WarmUpTask();
            if(timeoutTask != null){
                mainHandler.removeCallbacks(timeoutTask);
            }
            timeoutTask = warmUpTask;
            // Always uses loadingTimeout, 20000 ms unless changed elsewhere.
            mainHandler.postDelayed(timeoutTask, loadingTimeout);

        } catch (Exception e) {
            // Any exception is printed and swallowed, so the caller gets no sign that the dialog
            // failed to show.
            e.printStackTrace();
        }
    }

    /**
     * Like showLoadingWithTimeout but posts no timeout, so the dialog stays until dismissLoading.
     * Returns null when the Activity is finishing or showing throws.
     */
    public static LoadingDialog showLoadingDialog(Context ctx, String msg) {
        try {
            if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
                // activity 已结束
                Logger2.info(TAG, ctx + " is finishing, return");
                return null;
            }
            dismissLoading();
            if (!TextUtils.isEmpty(msg)) {
                loadingDialog = new LoadingDialog(ctx);
                loadingDialog.setMessage(msg);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }else {
                loadingDialog = new LoadingDialog(ctx);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return loadingDialog;
    }

    public static void hideKeyboard(Context ctx, View view) {
        if (view == null || ctx == null){
            return;
        }
        // The input method service comes from the application instance; ctx is only null-checked.
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showKeyboard(final Context ctx, EditText editText) {
        if (ctx == null || editText == null) {
            return;
        }

        // 必须delay，否则failed to find view
        new Handler().postDelayed(new ShowKeyboardRunnable(editText), 100L);
    }

    public static void hideKeyboardAndClearFocus(Context ctx, View view) {
        if (view == null || ctx == null){
            return;
        }
        // Differs from hideKeyboard only in clearing the view's focus first.
        view.clearFocus();
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void dismissLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            // Runs even when dismiss throws, so the field is always null afterwards and the next
            // show starts with a fresh dialog.
            loadingDialog = null;
        }
    }

	public static void showToast(Context context, String msg) {
		showToastWithDuration(context, msg, Toast.LENGTH_SHORT);
	}

    public static void showToastWithDuration(Context context, String msg, int duration) {
        try{
            if (toast == null) {
                // The toast is built from the context held by ResourceUtil, not the context
                // argument. Later calls only change its text, so the duration picked on the first
                // call sticks for every later toast.
                Context ctx = (Context) ResourceUtil.getContextReference().get();
                toast = Toast.makeText(ctx,
                        msg,
                        duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast
                                .LENGTH_SHORT);
            } else {
                toast.setText(msg);
            }
            toast.show();
        } catch (Exception e) {
            //ignore
        }
    }

    public static void showPopup(Activity ctx) {
        DownloadTipsPopup downloadTipsPopup = new DownloadTipsPopup(ctx);
        downloadTipsPopup.showAtLocation(ctx.getWindow().getDecorView(), Gravity.CENTER,0, 0);
    }

	/**
	 * Truncates toward zero: 10 dip at density 2.75 gives 27.5, returned as 27. An int argument
	 * picks this overload and a float picks the rounding one below.
	 */
	public static int dipToPx(Context c, int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
				c.getResources().getDisplayMetrics());
	}

	/**
	 * 根据手机的分辨率 dp(dip) 单位 转换为 px(像素)
	 */
    public static int dipToPx(Context c, float dp) {
        final float density = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to nearest: 10 dp at density 2.75
        // gives 28, one more than the int overload.
        return (int) (dp * density + 0.5f);
    }

	/**
	 * 获取状态栏高度
	 */
	public static int getStatusBarHeight(Context c) {
		Resources resources = c.getResources();
		// Looks up the framework dimension by name. An id of 0 means it was not found, and the
		// method then returns 0.
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		int height = 0;
		if (resourceId > 0) {
			height = resources.getDimensionPixelSize(resourceId);
		}
		return height;
	}

	public static void copyToClipboard(Context c, String str) {
        // The clipboard comes from the application instance, not c, and the clip is stored with a
        // null label.
        ClipboardManager cm = (ClipboardManager) App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(null, str));
    }

	public static void postToMainThread(Runnable action) {
        // The runnable runs on the main thread whichever thread calls this.
        mainHandler.post(action);
    }

	public static void postDelayedToMainThread(Runnable action, long delay) {
        // The delay is in milliseconds and counts from the moment of posting.
        mainHandler.postDelayed(action, delay);
    }

    public static void toastError(Context context, int errCode, String errorInfo) {
        Logger2.info(TAG, "request error %d %s", errCode, errorInfo);
        // Code -11 and a null context return silently. An empty message is logged as an error.
        // Nothing is shown when ApkInstaller.isAvailable is false for the context.
        if (errCode == -11 || context == null) {
            return;
        }

        if (TextUtils.isEmpty(errorInfo)) {
            Logger2.error(TAG, "toastError message is null");
            return;
        }

        if (!ApkInstaller.isAvailable(context)) {
            return;
        }
        showToast(context, errorInfo);
    }

    public static void toastResource(Context context, int msgId) {
        if (context == null) {
            return;
        }

        // getString throws Resources.NotFoundException when msgId is not a string resource.
        showToast(context, context.getString(msgId));
    }

    /*
     * The same helpers under the names other screens call them by.
     */

    public static int dp2px(Context c, float dp) {
        // All three dp aliases use the rounding float overload, even for int arguments.
        return dipToPx(c, dp);
    }

    public static int dpToPx(Context c, float dp) {
        return dipToPx(c, dp);
    }

    public static int dip2px(Context c, float dp) {
        return dipToPx(c, dp);
    }

    public static int getScreenWidth(Context c) {
        // Both screen sizes are in pixels, taken from c's display metrics.
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context c) {
        return c.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideLoading() {
        dismissLoading();
    }

    public static void hideProgress() {
        dismissLoading();
    }

    public static void hideSoftInput(Activity activity) {
        // Acts only when the activity has a focused view, whose window token is needed to hide the
        // keyboard.
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity, activity.getCurrentFocus());
        }
    }

    public static void showError(Context context, int errCode, String errorInfo) {
        toastError(context, errCode, errorInfo);
    }

    public static void showDownloadError(Context context, int errCode, String errorInfo) {
        toastError(context, errCode, errorInfo);
    }

    public static void showTips(Context context, int msgId) {
        toastResource(context, msgId);
    }

    public static void toastMessage(Context context, String msg) {
        showToast(context, msg);
    }
}
