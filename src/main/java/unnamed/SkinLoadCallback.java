/*
 * Handles the skin query result. On code 0 it parses the data field into a SkinInfo and loads its
 * first skin, resets to the default skin when the set is empty, and otherwise reports no skin.
 * Non-zero codes go unchanged to the wrapped callback, and a JSONException reports -20001.
 */
package unnamed;

import com.fenrelor.syb.model.SkinInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加载皮肤
 */
public class SkinLoadCallback extends ResultCallback5
{
    public SkinLoadCallback(SkinManager skinManager, Object owner, ResultCallback5 resultCallback)
    {
        super(owner);
        this.skinManager = skinManager;
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs)
    {
        String _dataJSONString;
        try
        {
            SkinInfo _skinInfo;
            if (code == 0)
            {
                _dataJSONString = (String) objs[0];
                _dataJSONString = new JSONObject(_dataJSONString).getString("data");
                _skinInfo = JsonParser2.getInstance().fromJson(_dataJSONString, SkinInfo.class);
                if (_skinInfo.getSkinSet() != null && _skinInfo.getSkinSet().size() > 0)
                {

                    // Only the first skin is used, and the wrapped callback is handed to loadSkin
                    // instead of being called here.
                    this.skinManager.loadSkin((SkinInfo.Skin) _skinInfo.getSkinSet().get(0), this.callback);
                    return;
                }
                if (_skinInfo.getSkinSet() != null && _skinInfo.getSkinSet().size() == 0)
                {
                    this.skinManager.resetDefaultSkin();
                    if (this.callback != null)
                    {
                        this.callback.onResult(code, "no skin");
                        return;
                    }
                    return;
                }
                // Reached when the skin set is null; it is reported like an empty set, but the
                // skin is not reset.
                if (this.callback != null)
                {
                    this.callback.onResult(code, "no skin");
                    return;
                }
                return;
            }
            if (this.callback != null)
            {
                this.callback.onResult(code, msg);
                return;
            }
            return;
        }
        catch (JSONException e)
        {
            // callback must be non-null on this path, since it is called without the null check
            // used elsewhere.
            this.callback.onResult(-20001, msg);
        }
    }

    public final SkinManager skinManager;
    public final ResultCallback5 callback;
}
