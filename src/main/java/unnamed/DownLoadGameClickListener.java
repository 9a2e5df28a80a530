/*
 * Item-type router for the downloading list: route returns GameDownloadInfoProvider for every
 * GameDownloadInfo, whatever its state, so every row is drawn by that one provider class.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameDownloadInfoProvider;

/**
 * Downloading rows are drawn by the download provider.
 */
public class DownLoadGameClickListener implements ItemTypeRouter<GameDownloadInfo> {
    public final DownLoadGameFragment fragment;

    public DownLoadGameClickListener(DownLoadGameFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Class<? extends BaseRecyclerAdapter<GameDownloadInfo, ?>> route(@NonNull GameDownloadInfo data) {
        return GameDownloadInfoProvider.class;
    }
}
