package unnamed;

import com.fenrelor.syb.model.GameDetailInfo;

/**
 * The storage step after DownloadClickListener's dialog: once the permission is there, its game is
 * downloaded as DownloadPermissionListener downloads (forceDownload: from the backup address).
 */
public class DownloadStorageCallback implements DialogHelper.DownloadConfirmListener {
    public final DownloadClickListener owner;

    public DownloadStorageCallback(DownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean granted) {
        GameDetailInfo detailInfo = new GameDetailInfo();
        detailInfo.setGameBasicInfo(owner.info);
        new DownloadPermissionListener(new GameDownloadTask(owner.activity, detailInfo, owner.forceDownload)).onResult(granted);
    }
}
