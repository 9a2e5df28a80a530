/*
 * Item type router for the installed games list that returns the same GameInstallInfoProvider
 * adapter class for every InstalledGameInfo, whatever its content; the stored fragment is not
 * read.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInstallInfoProvider;
import com.fenrelor.syb.model.InstalledGameInfo;

public class InstalledGameProviderSelector implements ItemTypeRouter<InstalledGameInfo>{

    public final InstalledGameFragment fragment;

    public InstalledGameProviderSelector(InstalledGameFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<InstalledGameInfo, ?>> route(@NonNull InstalledGameInfo infoInstalledGameInfo) {
        return GameInstallInfoProvider.class;
    }
}
