/*
 * Adapts a raw result for a paged game label list. On code 0 it parses the JSON string in the
 * first argument, saves the label list JSON in the owner's cache for this page and page size, and
 * passes the parsed list on with code 0. Other codes are forwarded unchanged, and a JSON failure
 * is logged and reported as -20001.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GameLabelListCallback extends ResultCallback5 {
    public final CategoryRepository owner;
    public final int page;
    public final int pageSize;
    public final ResultCallback5 callback;

    public GameLabelListCallback(CategoryRepository owner, Object obj, int page, int pageSize, ResultCallback5 callback) {
        super(obj);
        this.owner = owner;
        this.page = page;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String errorMessage, Object... objArr) {
        try {
            Logger2.debug(this.owner.tag, "code = %d", code);
            switch (code) {
                case 0:
                    // Code 0 expects the response text as the first extra argument; the list is
                    // read from gamelabelGameInfoLists inside the data value, which is parsed
                    // again as its own object.
                    String value = (String) objArr[0];

                    String data = new JSONObject(value).getString("data");
                    JSONObject baseObj = new JSONObject(data);
                    String gameinfo = baseObj.getString("gamelabelGameInfoLists");
                    List list = (List) JsonParser2.getInstance().fromJson(gameinfo, new GameLabelListTypeToken(this).getType());
                    // The cache stores the raw list JSON, not the parsed list, keyed by page and
                    // pageSize.
                    this.owner.cache.saveList(gameinfo, this.page, this.pageSize);
                    this.callback.onResult(0, errorMessage, list);
                    return;
                default:
                    this.callback.onResult(code, errorMessage);
                    return;
            }
        } catch (JSONException e) {
            Logger2.error(this.owner.tag, "e = ", e);
            this.callback.onResult(-20001, errorMessage);
        }

    }
}
