/*
 * Runnable that shows the soft keyboard for the game search fragment, passing its entered game
 * name.
 */
package unnamed;

import com.fenrelor.syb.client.search.GameSearchFragment;

public class ShowImeRunnable implements Runnable {
    public final GameSearchFragment fragment;

    public ShowImeRunnable(final GameSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // getActivity returns null once the fragment is detached, so a late run after that does
        // nothing.
        if (fragment.getActivity() != null) {
            fragment.showIME(fragment.getActivity(), fragment.enterGameName);
        }
    }
}
