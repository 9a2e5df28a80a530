/*
 * Chooses the adapter for each item in the installed-games list. Every item, whatever its content,
 * is routed to H5DownloadAdapter, so the list uses a single row type.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.H5DownloadGameInfo;

public class InstalledGameTypeResolver implements ItemTypeRouter<H5DownloadGameInfo> {
    public final InstalledGameFragment fragment;

    public InstalledGameTypeResolver(InstalledGameFragment fragment){

        this.fragment = fragment;
    }
    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<H5DownloadGameInfo, ?>> route(@NonNull H5DownloadGameInfo data) {
        return H5DownloadAdapter.class;
    }
}
