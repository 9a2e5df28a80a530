/*
 * Result callback for a message list request: on success it parses data.messages into FocusMsgInfo
 * objects, keeps those with mType 1 as FocusGameMsgInfo, notifies IFocusMsgEvent clients that the
 * list was read and passes the list on. Error codes go through unchanged, and malformed JSON gives
 * -20001.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IFocusMsgEvent;
import com.fenrelor.syb.model.FocusMsgInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the booking (no type sent) message list and passes only mType 1 entries on as FocusGameMsgInfo, like
 * FocusMessageCallback does for activity messages.
 */
public class MessageBookingCallback extends ResultCallback5 {
    public final GameManager context;
    public final ResultCallback5 callback;

    public MessageBookingCallback(GameManager context, Object tag, ResultCallback5 resultCallback) {
        super(tag);
        this.context = context;
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int code, String msg, Object... args) {
        try {
            if (code == 0) {
                // args[0] must be the raw response text; getString returns the data field as text
                // whether it holds a nested object or an encoded string, and it is parsed again.
                String data = new JSONObject((String) args[0]).getString("data");
                // Literal backslash-n sequences become real newlines before the list is parsed.
                String messages = new JSONObject(data).getString("messages").replace("\\n", "\n");
                List<FocusMsgInfo> list = (List<FocusMsgInfo>) JsonParser2.getInstance().fromJson(messages,
                        new TypeToken<List<FocusMsgInfo>>() {
                        }.getType());
                ArrayList<FocusGameMsgInfo> msgInfoList = new ArrayList<>();
                for (FocusMsgInfo msgInfo : list) {
                    // Entries of any other mType are dropped, so types 1, 2, 1 yield a list of
                    // two.
                    if (msgInfo.getmType() == 1) msgInfoList.add(new FocusGameMsgInfo(msgInfo));
                }
                // The read notice goes out before the caller gets the list, even when the list is
                // empty.
                EventCenter.notifyClients(IFocusMsgEvent.class, "onUserReadMsgList");
                if (this.callback != null) this.callback.onResult(0, "", msgInfoList);
            } else {
                if (this.callback != null) this.callback.onResult(code, msg);
            }
        } catch (JSONException e) {
            Logger2.error(this.context.tag, "e = ", e);
            // Only a JSONException becomes -20001 with an empty message; other exceptions are not
            // caught here.
            if (this.callback != null) this.callback.onResult(-20001, "");
        }
    }
}
