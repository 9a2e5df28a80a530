/*
 * Chooses the item adapter for each entry in the download list, and every entry maps to
 * GameDownloadInfoProvider.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameDownloadInfoProvider;

public class DownloadInfoProviderSelector implements ItemTypeRouter<GameDownloadInfo> {
    public final DownLoadGameFragment fragment;

    public DownloadInfoProviderSelector(DownLoadGameFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameDownloadInfo, ?>> route(@NonNull GameDownloadInfo downloadInfo) {
        // The item's contents are not consulted, so all entries share one view type whatever their
        // state.
        return GameDownloadInfoProvider.class;
    }
}
