/*
 * Adapts a raw search-label response: on code 0 it parses the JSON's "data" field into a
 * SearchLabelInfo and forwards it, and any other code is passed through with no payload.
 */
package unnamed;

import com.fenrelor.syb.model.SearchLabelInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchLabelCallback extends ResultCallback5 {

    public final CategoryRepository owner;
    public final ResultCallback5 callback;

    public SearchLabelCallback(CategoryRepository owner, Object request, ResultCallback5 cb) {
        super(request);
        this.owner = owner;
        this.callback = cb;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        try {
            Logger2.info(owner.tag, "code = %d", code);
            if (code == 0) {
                // objs[0] must be the raw JSON string when the code is 0.
                String info = (String) objs[0];
                JSONObject jsonObject = new JSONObject(info);
                String data = jsonObject.getString("data");
                SearchLabelInfo labelInfo = JsonParser2.getInstance().fromJson(data, SearchLabelInfo.class);
                this.callback.onResult(0, msg, labelInfo);
            } else {
                this.callback.onResult(code, msg);
            }
        } catch (JSONException e) {
            Logger2.error(owner.tag, "e = ", e);
            // A missing "data" key or malformed JSON maps to code -20001 with the original
            // message.
            this.callback.onResult(-20001, msg);
        }
    }
}
