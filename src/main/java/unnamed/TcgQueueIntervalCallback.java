package unnamed;

import com.fenrelor.syb.manager.event.ITcgGameQueueDetailProgress;
import com.fenrelor.syb.model.CGGameQueueIntervalRequest;
import com.fenrelor.syb.model.CGStatus;
import com.fenrelor.syb.util.base.EventCenter;

/**
 * Reply to a TCG queue check (907). While waiting, the float view and an open queue screen show
 * the user's place; once the server hands out an order the queue is over and the "start now"
 * dialog is shown. 2002 means the user is no longer in the queue: the queue state is dropped.
 */
public final class TcgQueueIntervalCallback extends ResultCallback5 {
    public final TcgGameHelper.TcgQueueController controller;
    public final Integer gameId;

    public TcgQueueIntervalCallback(TcgGameHelper.TcgQueueController controller, Integer gameId, Object owner) {
        super(owner);
        this.controller = controller;
        this.gameId = gameId;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        TcgGameHelper helper = controller.outer;
        if (code == 0) {
            CGGameQueueIntervalRequest info = (CGGameQueueIntervalRequest) objs[0];
            String orderId = info.getOrder_id();
            boolean itIsTime = orderId != null && !orderId.trim().isEmpty();
            // the place and the total the queue screen opens with
            helper.gameId = info.getIdx();
            helper.queueId = info.getTotal();
            controller.refreshQueueView(info.getIdx(), gameId, helper.gameIconUrl, itIsTime);
            EventCenter.notifyClients(ITcgGameQueueDetailProgress.class, "onTcgGameQueueDetailProgress", info.getIdx(), info.getTotal());
            if (itIsTime) {
                controller.cancelQueueJob();
                helper.dialogs.showQueueSuccessDialog(orderId, info.getEnd_time());
            }
        } else if (code == 2002) {
            controller.cancelQueueJob();
            if (helper.statHolder.getStat().getStatus() == CGStatus.QUEUING) {
                Logger2.debug(helper.logTag, "queue check: no longer queuing, code=" + code + ", msg=" + msg);
                helper.statHolder.resetStat();
                controller.hideWindow();
            }
        } else {
            Logger2.error(helper.logTag, "queue check err, code=" + code + ", msg=" + msg);
        }
    }
}
