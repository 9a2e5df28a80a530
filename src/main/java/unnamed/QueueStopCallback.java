/*
 * Handles the result of the queue stop request. Codes 0, 2002 and -11 count as stopped: the stats
 * reset, the queue job is cancelled if there is one, the float window hides and event 105 is
 * posted. Code 2002 is also logged as an error. Any other code is logged and shown as a toast, and
 * the wrapped callback, when present, then gets the same result.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class QueueStopCallback extends ResultCallback5 {
    public final ResultCallback5 callback;
    public final TcgGameHelper.TcgQueueController controller;

    public QueueStopCallback(TcgGameHelper.TcgQueueController tcgQueueController, ResultCallback5 resultCallback5, Object owner) {
        super(owner);
        this.controller = tcgQueueController;
        this.callback = resultCallback5;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        // For example, code 500 leaves the queue job running and the window shown, and only logs
        // and toasts.
        if (code == 0 || code == 2002 || code == -11) {
            TcgGameHelper.getStatHolder(this.controller.outer).resetStat();
            Job queueJob = TcgGameHelper.TcgQueueController.getQueueJob(this.controller);
            if (queueJob != null) {
                queueJob.cancel((java.util.concurrent.CancellationException) null);
            }
            this.controller.outer.hideFloatWindow();
            EventBus.getInstance().post(105);
            if (code == 2002) {
                Logger2.error(TcgGameHelper.getLogTag(this.controller.outer), "innerStopIntervalQueueRequest err, code=" + code + ", msg=" + msg);
            }
        } else {
            Logger2.error(TcgGameHelper.getLogTag(this.controller.outer), "innerStopIntervalQueueRequest err, code=" + code + ", msg=" + msg);
            UiUtils.showToast(this.controller.outer.getContext(), msg);
        }
        if (this.callback != null) {
            // The original varargs are passed on as they came. The outer callback runs for every
            // code.
            this.callback.onResult(code, msg, objs);
        }
    }
}
