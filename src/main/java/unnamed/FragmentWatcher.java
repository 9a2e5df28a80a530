/*
 * Holds one process-wide record of the resumed activity's class name and an ordered,
 * duplicate-free list of the class names of shown fragments and dialogs. Lifecycle callers update
 * it through the register and unregister pairs, and each call also hands the screen to PageTitles
 * for page reporting. When a thread dies uncaught, both are logged. Every public method is
 * synchronized on the single instance, so callers on different threads see one consistent state.
 */
package unnamed;

import android.support.v4.app.FixedDialogFragment;
import android.support.v4.app.Fragment;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows which activity is resumed and which fragments and dialogs are showing, so that an uncaught
 * exception can be logged with the screen it happened on, and reports each screen's page as it is
 * shown and left (PageTitles).
 */
public final class FragmentWatcher {

    public static final String TAG = "FragmentWatcher";
    private static final FragmentWatcher instance = new FragmentWatcher();
    private final PageTitles pageTitles = new PageTitles();

    /**
     * Null while no tracked activity is resumed.
     */
    public String resumedActivity;
    /**
     * Holds class names, not instances. Two fragments of one class therefore share one entry, and
     * removing either one drops it.
     */
    public final List<String> visibleFragments = new ArrayList<>();

    public static FragmentWatcher getInstance() {
        return instance;
    }

    public synchronized void onResumed(BaseActivity activity, JoinPoint joinPoint) {
        resumedActivity = activity.getClass().getName();
        pageTitles.trackActivity(activity);
    }

    public synchronized void onPaused(BaseActivity activity) {
        // The name is cleared only if the paused activity is still the recorded one. If activity B
        // resumed before A's pause arrives, B stays recorded.
        if (activity.getClass().getName().equals(resumedActivity)) {
            resumedActivity = null;
        }
        pageTitles.trackActivityUrl(activity);
    }

    public synchronized void register(BaseFragment fragment) {
        // The fragment is listed as shown before its page is reported.
        show(fragment);
        pageTitles.trackFragmentTitle(fragment);
        pageTitles.trackFragment(fragment);
    }

    public synchronized void unregister(BaseFragment fragment) {
        visibleFragments.remove(fragment.getClass().getName());
        pageTitles.trackMainFragment(fragment);
        pageTitles.trackFragmentName(fragment);
    }

    public synchronized void add(FixedDialogFragment dialogFragment) {
        show(dialogFragment);
        pageTitles.trackDialog(dialogFragment);
    }

    public synchronized void remove(FixedDialogFragment dialogFragment) {
        visibleFragments.remove(dialogFragment.getClass().getName());
        pageTitles.trackDialogSecondary(dialogFragment);
    }

    /**
     * Not synchronized itself, but it is only called from synchronized methods, which already hold
     * the lock.
     */
    private void show(Fragment fragment) {
        String name = fragment.getClass().getName();
        if (!visibleFragments.contains(name)) {
            visibleFragments.add(name);
        }
    }

    /**
     * Synchronized so that no lifecycle call can change the activity or the list while they are
     * read for the log.
     */
    public synchronized void onUncaughtException(Thread.UncaughtExceptionHandler handler, Thread thread,
                                                 Throwable ex) {
        Logger2.error(TAG, "uncaught exception in thread %s on %s, fragments %s", thread.getName(),
                resumedActivity, visibleFragments);
    }
}
