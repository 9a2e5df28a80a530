/*
 * Wraps each fragment lifecycle perform step with timing: each override reads the elapsed-realtime
 * clock, runs the base step, then logs the duration and class name under TAG through Logger2. View
 * creation also offers two hooks for subclasses: createMyView builds an extra view first, and
 * wrapView combines it with the view the base step produced to become the fragment's view.
 */
package android.support.v4.app;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Logger2;

/**
 * Fragment that logs how long each lifecycle step takes.
 */
public abstract class TTBaseFragment extends Fragment {
    public static final String TAG = "TRACE_INSIGHT_FRAGMENT";
    public String myTag=getClass().getSimpleName();

    @Override
    public void performActivityCreated(Bundle savedInstanceState) {

        // elapsedRealtime is monotonic, so a wall-clock change during the step cannot skew the
        // duration; %5d right-aligns it to five characters, so 12 logs as "   12 ms".
        long start = SystemClock.elapsedRealtime();
        super.performActivityCreated(savedInstanceState);
        Logger2.log(TAG, " %5d ms %s onActivityCreated", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    @Override
    public void performCreate(Bundle savedInstanceState) {
        long start = SystemClock.elapsedRealtime();
        super.performCreate(savedInstanceState);
        Logger2.log(TAG, " %5d ms %s onCreate", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    @Override
    public void performCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        long start = SystemClock.elapsedRealtime();
        // createMyView runs before the base step, so its time is counted in the onCreateView
        // duration; the base step leaves its view in mView, which is read next before being
        // overwritten.
        View myView = createMyView(inflater, container, savedInstanceState);
        super.performCreateView(inflater, container, savedInstanceState);
        View contentView = mView;
        Logger2.log(TAG, " %5d ms %s onCreateView", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
        // mView is replaced after logging, so wrapView's cost is not timed; with the default hooks
        // createMyView gives null and wrapView returns contentView, leaving mView unchanged.
        mView = wrapView(myView, contentView);
    }

    @Override
    public void performDestroy() {
        long start = SystemClock.elapsedRealtime();
        super.performDestroy();
        Logger2.log(TAG, " %5d ms %s onDestroy", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    @Override
    public void performDestroyView() {
        long start = SystemClock.elapsedRealtime();
        super.performDestroyView();
        Logger2.log(TAG, " %5d ms %s onDestroyView", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    @Override
    public void performPause() {
        long start = SystemClock.elapsedRealtime();
        super.performPause();
        Logger2.log(TAG, " %5d ms %s onPause", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    @Override
    public void performResume() {
        long start = SystemClock.elapsedRealtime();
        super.performResume();
        Logger2.log(TAG, " %5d ms %s onResume", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    @Override
    public void performStart() {
        long start = SystemClock.elapsedRealtime();
        super.performStart();
        Logger2.log(TAG, " %5d ms %s onStart", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    @Override
    public void performStop() {
        long start = SystemClock.elapsedRealtime();
        super.performStop();
        Logger2.log(TAG, " %5d ms %s onStop", SystemClock.elapsedRealtime() - start, getClass().getSimpleName());
    }

    /**
     * By default myView is ignored, so a view from createMyView is used only if this is overridden.
     */
    public View wrapView(View myView, View contentView) {
        return contentView;
    }

    /**
     * Returns null by default, meaning no extra view; a subclass that returns one must also
     * override wrapView for it to be used.
     */
    public View createMyView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
