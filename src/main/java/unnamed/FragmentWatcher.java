package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows which activity is resumed and which fragments and dialogs are showing, so that an uncaught
 * exception can be logged with the screen it happened on.
 */
public final class FragmentWatcher {

    public static final String TAG = "FragmentWatcher";
    private static final FragmentWatcher instance = new FragmentWatcher();

    public String resumedActivity;
    public final List<String> visibleFragments = new ArrayList<>();

    public static FragmentWatcher getInstance() {
        return instance;
    }

    public synchronized void onResumed(Activity activity, JoinPoint joinPoint) {
        resumedActivity = activity.getClass().getName();
    }

    public synchronized void onPaused(Activity activity) {
        if (activity.getClass().getName().equals(resumedActivity)) {
            resumedActivity = null;
        }
    }

    public synchronized void register(Fragment fragment) {
        String name = fragment.getClass().getName();
        if (!visibleFragments.contains(name)) {
            visibleFragments.add(name);
        }
    }

    public synchronized void unregister(Fragment fragment) {
        visibleFragments.remove(fragment.getClass().getName());
    }

    public void add(Fragment dialogFragment) {
        register(dialogFragment);
    }

    public void remove(Fragment dialogFragment) {
        unregister(dialogFragment);
    }

    public synchronized void onUncaughtException(Thread.UncaughtExceptionHandler handler, Thread thread,
                                                 Throwable ex) {
        Logger2.error(TAG, "uncaught exception in thread %s on %s, fragments %s", thread.getName(),
                resumedActivity, visibleFragments);
    }
}
