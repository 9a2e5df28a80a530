/*
 * Click handler for an activity message row: after reporting the tap with the activity title, it
 * opens the message's URL, or failing that its game detail page, using the adapter's context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ActMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * An activity message opens its activity page; one without a page opens its game.
 */
public class ActionClickListener implements View.OnClickListener {
    public final ActMsgAdapter adapter;
    public final ActMsgInfo info;

    public ActionClickListener(ActMsgAdapter adapter, ActMsgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        PageTracker.track("focus_msg_activity_click", info.getActTitle());
        // A non-empty URL takes priority over the game.
        if (!StringUtils2.isEmpty(info.getActUrl())) {
            NavigationUtil.getInstance().toWebView(adapter.context, info.getActUrl());
        } else if (info.getGameInfo() != null) {
            NavigationUtil.getInstance().toGameDetailInfo(adapter.context, info.getGameInfo().getGameId(), info.getGameInfo(), "活动消息");
        }
    }
}
