/*
 * On a result code of 0 it shows the download-start tip on the owner of the task's holder; any
 * other code is ignored without a message.
 */
package unnamed;

import com.fenrelor.syb.R;

public class DownloadStartCallback2 extends ResultCallback5 {

    public final GameDownloadListener4 task;


    public DownloadStartCallback2(GameDownloadListener4 task, Object requester) {
        super(requester);
        this.task = task;
    }

    @Override
    public void onResult(int errorCode, String msg, Object... extraData) {
        if (errorCode == 0) {
            UiUtils.showTips(task.holder.owner, R.string.download_start_tips);
        }
    }

}
