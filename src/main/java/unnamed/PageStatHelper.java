package unnamed;

import android.support.v4.app.Fragment;

/**
 * Page statistics for a tab fragment, which is shown and hidden rather than paused: the page counts
 * as entered while the fragment is both resumed and visible, and as left as soon as either ends
 * (PageTracker.onPageStart/onPageEnd under the page name).
 */
public class PageStatHelper {

    public final Fragment fragment;
    public final String pageName;
    public boolean resumed;
    public boolean visible = true;
    public boolean started;

    public PageStatHelper(Fragment fragment, String pageName) {
        this.fragment = fragment;
        this.pageName = pageName;
    }

    private void update() {
        boolean shouldStart = resumed && visible;
        if (shouldStart && !started) {
            started = true;
            PageTracker.onPageStart(fragment.getContext(), pageName);
        } else if (!shouldStart && started) {
            started = false;
            PageTracker.onPageEnd(fragment.getContext(), pageName);
        }
    }

    public void onResume() {
        resumed = true;
        update();
    }

    public void onPause() {
        resumed = false;
        update();
    }

    public void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        update();
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }

    public void start() {
        onResume();
    }

    public void stop() {
        onPause();
    }

    public void setVisible(boolean visible) {
        onVisibilityChanged(visible);
    }
}
