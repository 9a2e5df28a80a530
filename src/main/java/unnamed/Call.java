package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenrelor.syb.app.App;

import java.util.Locale;

/**
 * Short user-facing messages from code that has no screen at hand: the text (formatted with the
 * arguments, if any) is shown as a toast on the main thread.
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
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Context context = App.getAppContext();
                if (context != null) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
