/*
 * Turns a message-list reply into ActMsgInfo objects for the wrapped callback. On code 0 it
 * unpacks data.messages, parses it through JsonParser2 with the type from FocusMsgListHolder,
 * keeps only some entries, broadcasts onUserReadMsgList and reports 0 with the filtered list.
 * Other codes pass through unchanged, and JSON errors become -20001 with an empty message.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IFocusMsgEvent;
import com.fenrelor.syb.model.ActMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.util.base.EventCenter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FocusMessageCallback  extends ResultCallback5 {
    public final GameManager context;
    public final ResultCallback5 callback;

    public FocusMessageCallback(GameManager context, Object tag,
            ResultCallback5 resultCallback) {
        super(tag);
        this.context = context;
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        try {
            Logger2.logf(this.context.tag, "code = %d", code);
            if (code == 0) {
                String json = (String) args[0];
                String data = new JSONObject(json).getString("data");
                // Each two-character backslash-n sequence in the messages text becomes a real
                // newline before parsing.
                String messages = new JSONObject(data).getString("messages").replace("\\n", "\n");

                ArrayList list = (ArrayList) JsonParser2.getInstance().fromJson(messages, new FocusMsgListHolder(this).getType());
                ArrayList<ActMsgInfo> msgInfoList = new ArrayList<>();
                for (int index = 0; index < list.size(); index++) {
                    FocusMsgInfo msgInfo = (FocusMsgInfo) list.get(index);
                    // Only type 2 is kept, so entries of types 1, 2, 2 yield a list of two
                    // ActMsgInfo objects.
                    if (msgInfo.getmType() == 2) msgInfoList.add(new ActMsgInfo(msgInfo));
                }

                // The event is sent before the callback runs, even when no entry survived the
                // filter.
                EventCenter.notifyClients(IFocusMsgEvent.class, "onUserReadMsgList");

                if (this.callback != null) this.callback.onResult(0, "", msgInfoList);
            } else {
                if (this.callback != null) this.callback.onResult(code, msg);
            }
        } catch (JSONException e) {
            Logger2.logError(this.context.tag, "e = ", e);
            if (this.callback != null) this.callback.onResult(-20001, "");
        }
    }
}
