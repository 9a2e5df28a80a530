package unnamed;

import android.support.v4.app.Fragment;

import java.util.List;

/**
 * Tells a fragment when it really becomes visible to the user: resumed and with a visible user
 * hint, and, when nested, only while its parent fragment is visible too. A child whose parent is
 * hidden waits and is shown together with the parent.
 */
public class LazyLoader {

    public interface Callback {
        void callSuperSetUserVisibleHint(boolean isVisibleToUser);

        boolean isWaitingShowToUser();

        void setWaitingShowToUser(boolean isWaiting);

        boolean isVisibleToUser();

        void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause);
    }

    public final Fragment fragment;
    public final Callback callback;
    public boolean waitingShowToUser;

    public LazyLoader(Fragment fragment, Callback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /**
     * From onActivityCreated: a child of a hidden parent waits instead of showing.
     */
    public void start() {
        if (fragment.getUserVisibleHint()) {
            Fragment parent = fragment.getParentFragment();
            if (parent != null && !parent.getUserVisibleHint()) {
                callback.setWaitingShowToUser(true);
                callback.callSuperSetUserVisibleHint(false);
            }
        }
    }

    public void resume() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(true, true);
        }
    }

    public void pause() {
        if (fragment.getUserVisibleHint()) {
            callback.onVisibleToUserChanged(false, true);
        }
    }

    public void setUserVisible(boolean isVisibleToUser) {
        Fragment parent = fragment.getParentFragment();
        if (isVisibleToUser && parent != null && !parent.getUserVisibleHint()) {
            callback.setWaitingShowToUser(true);
            callback.callSuperSetUserVisibleHint(false);
            return;
        }
        if (fragment.isResumed()) {
            callback.onVisibleToUserChanged(isVisibleToUser, false);
        }
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        // Children follow the parent: waiting children are shown, visible ones are hidden and wait.
        List<Fragment> children = fragment.getChildFragmentManager().getFragments();
        if (children == null) {
            return;
        }
        for (Fragment child : children) {
            if (!(child instanceof Callback)) {
                continue;
            }
            Callback childCallback = (Callback) child;
            if (isVisibleToUser) {
                if (childCallback.isWaitingShowToUser()) {
                    childCallback.setWaitingShowToUser(false);
                    child.setUserVisibleHint(true);
                }
            } else if (child.getUserVisibleHint()) {
                childCallback.setWaitingShowToUser(true);
                child.setUserVisibleHint(false);
            }
        }
    }

    public void setWaiting(boolean isWaiting) {
        waitingShowToUser = isWaiting;
    }

    public boolean isWaitingShowToUser() {
        return waitingShowToUser;
    }

    public boolean isVisibleToUser() {
        return fragment.isResumed() && fragment.getUserVisibleHint();
    }
}
