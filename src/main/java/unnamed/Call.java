package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrelor.syb.app.App;

import java.util.Locale;

/**
 * Short user-facing messages from code that has no screen at hand: the text (formatted with the
 * arguments, if any) is shown as a toast on the main thread (ToastTask), replacing the one shown.
 */
public final class Call {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Call() {
    }

    public static void show(String format, Object... args) {
        showToast(format, args);
    }

    public static void log(String format, Object... args) {
        showToast(format, args);
    }

    public static void showToast(String format, Object... args) {
        final String text = args == null || args.length == 0 ? format : String.format(Locale.getDefault(), format, args);
        MAIN.post(new ToastTask(text, Toast.LENGTH_SHORT));
    }

    /** The toast on screen, cancelled when the next one shows. */
    private static Toast toast;

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void setToast(Toast toast) {
        Call.toast = toast;
    }

    public static Toast getToast() {
        return toast;
    }

    /** The toast's text colour; the default keeps the system's. */
    public static int getMsgColor() {
        return -16777217;
    }

    /** The text size; -1 keeps the system's. */
    public static int getMsgTextSize() {
        return -1;
    }

    /** Gravity and offsets; -1 keeps the system's placement. */
    public static int getGravity() {
        return -1;
    }

    public static int getXOffset() {
        return -1;
    }

    public static int getYOffset() {
        return -1;
    }

    /** The message keeps the system toast's background. */
    public static void applyBackground(TextView message) {
    }

    public static class ToastFactory {
        public static Toast makeToast(Context context, CharSequence text, int duration) {
            return Toast.makeText(context, text, duration);
        }
    }
}
