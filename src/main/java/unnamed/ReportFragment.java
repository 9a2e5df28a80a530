/*
 * Headless fragment added to an activity under a fixed tag, so that its own lifecycle callbacks
 * relay events to the activity's Lifecycle. install adds it once and runs the transaction at once,
 * and get looks it up by the same tag. onActivityCreated, onStart and onResume first notify the
 * optional LifecycleCallbacks, then dispatch the matching event. Pause, stop and destroy only
 * dispatch, and destroy then clears the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ReportFragment extends Fragment {
    /**
     * One fixed tag keeps install from adding a second instance and lets get find the first.
     */
    private static final String REPORT_FRAGMENT_TAG = "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag";

    public static ReportFragment get(Activity activity) {
        // Gives null if install hasn't run for this activity.
        return (ReportFragment) activity
                .getFragmentManager()
                .findFragmentByTag(REPORT_FRAGMENT_TAG);
    }

    public static void install(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        if (manager.findFragmentByTag(REPORT_FRAGMENT_TAG) == null) {
            manager.beginTransaction().add(new ReportFragment(), REPORT_FRAGMENT_TAG).commit();
            // commit alone is queued; running pending transactions now lets a get right after
            // install find the fragment.
            manager.executePendingTransactions();
        }
    }

    public final void dispatchCreate(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onCreate();
        }
    }

    public final void dispatchStart(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onStart();
        }
    }

    public final void dispatchResume(LifecycleCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onResume();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The optional callbacks run before the matching event reaches the activity's lifecycle.
        dispatchCreate(mCallbacks);
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStart(mCallbacks);
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchResume(mCallbacks);
        dispatchEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
        // Cleared after ON_DESTROY has been dispatched, so no callback outlives the fragment's
        // destruction.
        mCallbacks = null;
    }

    /**
     * An activity that is a LifecycleRegistryOwner gets the event directly. Another LifecycleOwner
     * gets it only if its Lifecycle is a LifecycleRegistry, and any other activity gets nothing.
     */
    public final void dispatchEvent(Lifecycle.Event event) {
        Activity activity = getActivity();
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
            return;
        }

        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    interface LifecycleCallbacks {
        void onCreate();

        void onStart();

        void onResume();
    }

    /**
     * Optional; each dispatch method skips it when null.
     */
    public LifecycleCallbacks mCallbacks;

    public void setCallbacks(LifecycleCallbacks callbacks) {
        mCallbacks = callbacks;
    }
}
