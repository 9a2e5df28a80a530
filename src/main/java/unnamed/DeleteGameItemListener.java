/*
 * Tells the recycle-bin list which provider class draws each row; every GameDownloadInfo gets the
 * same one.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameDownloadInfoProvider;

/**
 * Recycle-bin rows are drawn by the download provider.
 */
public class DeleteGameItemListener implements ItemTypeRouter<GameDownloadInfo> {
    public final DeleteGameListActivity fragment;

    public DeleteGameItemListener(DeleteGameListActivity fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameDownloadInfo, ?>> route(@NonNull GameDownloadInfo data) {
        // The data is not inspected, so each row is routed to GameDownloadInfoProvider.
        return GameDownloadInfoProvider.class;
    }
}
