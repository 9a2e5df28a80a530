package unnamed;

import com.fenrelor.syb.model.CGGameOrderErrorRestart;

/**
 * The answer to reporting a broken cloud-game session: with a new order the game goes back into
 * the queue; otherwise the reason is shown.
 */
public class OrderErrorRestartCallback extends ResultCallback5 {
    public final CGHelper helper;
    public final int gameId;
    public final String iconUrl;

    public OrderErrorRestartCallback(CGHelper helper, int gameId, String iconUrl) {
        super(null);
        this.helper = helper;
        this.gameId = gameId;
        this.iconUrl = iconUrl;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        CGGameOrderErrorRestart restart = objs.length > 0 && objs[0] instanceof CGGameOrderErrorRestart ? (CGGameOrderErrorRestart) objs[0] : null;
        if (code != 0 || restart == null) {
            UiUtils.showToast(helper.getContext(), StringUtils2.isEmpty(msg) ? "重新排队失败" : msg);
            return;
        }
        Integer position = restart.getQueue_total();
        helper.getQueueController().onQueueFinished(position == null ? 0 : position, gameId, null);
    }
}
