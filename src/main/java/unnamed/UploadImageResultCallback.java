/*
 * Reacts to the progress of an image upload for a task. On success it submits the images through
 * DownloadManager2. Code -301 reports per-image progress, and any other code reports failure. All
 * status text goes out through the service's broadcast helpers.
 */
package unnamed;

import com.fenrelor.syb.client.trade.service.UploadImageService;

import java.util.List;
import java.util.Locale;

public class UploadImageResultCallback extends ResultCallback5 {

    public final UploadImageService service;

    public final List images;

    public UploadImageResultCallback(UploadImageService service, Object attach, List images) {
        super(attach);
        this.service = service;
        this.images = images;
    }


    @Override
    public void onResult(int errCode, String message, Object... results) {
        if (errCode == 0) {
            // The status text is sent first. The images are then handed on with the service's
            // message, mission id and the account's child name and id.
            UploadImageService.access$broadcastFailure(this.service, "正在提交审核");

            DownloadManager2 taskManager = ServiceLocator.get(DownloadManager2.class);
            taskManager.uploadTaskImage(UploadImageService.access$getMessage(this.service), UploadImageService.access$getMissionId(this.service), UploadImageService.access$getAccount(this.service).getChildName(), UploadImageService.access$getAccount(this.service).getChildId(), this.images);

        } else if (errCode == -301) {
            // results[0] is shown against the list size. For example, 2 with five images gives
            // 上传图片中...(2/5).
            UploadImageService.access$broadcastProgress(this.service, String.format(Locale.CHINESE,"上传图片中...(%d/%d)",((Integer) results[0]).intValue(), this.images.size()));

        } else {
            // The failure text includes the message and the code. For example, message "timeout"
            // with code -1 gives 出错，timeout(-1).
            UploadImageService.access$broadcastFailure(this.service, String.format(Locale.CHINESE, "出错，%s(%d)", message, errCode));
        }
    }
}
