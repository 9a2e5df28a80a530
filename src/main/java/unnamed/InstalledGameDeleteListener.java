/*
 * Click handler for the installed-game row's delete area: onDeleteClick asks NavigationUtil to
 * open the delete game list, using the context read from the fragment at click time.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInstallInfoProvider;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * The installed row's delete area opens the game recycle bin.
 */
public class InstalledGameDeleteListener implements GameInstallInfoProvider.OnDeleteClickListener {
    public final InstalledGameFragment fragment;

    public InstalledGameDeleteListener(InstalledGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteClick() {
        NavigationUtil.getInstance().toDeleteGameList(fragment.getContext());
    }
}
