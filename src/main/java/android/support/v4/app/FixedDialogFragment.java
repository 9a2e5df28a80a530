/*
 * Adds this dialog fragment to the FragmentWatcher singleton on each resume and removes it on each
 * pause, so it is registered only while resumed, and lets callers show it with a choice of commit
 * mode.
 */
package android.support.v4.app;

import unnamed.FragmentWatcher;

public class FixedDialogFragment extends DialogFragment {
    public final String myTag=getClass().getSimpleName();

    @Override
    public void onPause() {
        super.onPause();
        FragmentWatcher.getInstance().remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentWatcher.getInstance().add(this);
    }

    public int show(FragmentManager manager, String tag, boolean allowStateLoss){
        return show(manager.beginTransaction(),tag,allowStateLoss);
    }

    public int show(FragmentTransaction transaction, String tag, boolean allowStateLoss) {
        mDismissed = false;
        mShownByMe = true;
        transaction.add(this, tag);
        mViewDestroyed = false;
        // With allowStateLoss the commit does not throw after the host's state is saved; the
        // resulting back stack id is stored and returned.
        mBackStackId = allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
        return mBackStackId;
    }
}
