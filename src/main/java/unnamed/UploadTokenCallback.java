/*
 * Handles the token request's reply. A code-0 envelope yields the token info, from which a Qiniu
 * UploadManager is built, and TradeManager.upLoadImage then starts at index 0 with the whole path
 * list. Any other code, a parse error or a network failure ends at the callback without uploading.
 */
package unnamed;

import com.fenrelor.syb.model.QiNiuTokenInfo;
import com.android.volley.VolleyError;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.lisenter.ResultListener;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The Qiniu upload token reply: with a token the images go up one after another; without one the
 * upload fails at once.
 */
public class UploadTokenCallback implements ResultListener<JsonDownLoadRequest, String> {
    public final TradeManager tradeManager;
    public final Map reqUrlParams;
    public final String userID;
    public final int uploadType;
    public final List<String> imagePath;
    public final ResultCallback5 callback;

    public UploadTokenCallback(TradeManager tradeManager, Map reqUrlParams, String userID, int uploadType,
                               List<String> imagePath, ResultCallback5 callback) {
        this.tradeManager = tradeManager;
        this.reqUrlParams = reqUrlParams;
        this.userID = userID;
        this.uploadType = uploadType;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JsonDownLoadRequest request, String data) {
        try {
            JSONObject json = new JSONObject(data);
            // A reply without "code" reads as -1 and is passed on like any server error code.
            int code = json.optInt("code", -1);
            if (code != 0) {
                callback.onResult(code, json.optString("msg"));
                return;
            }
            // The raw "data" text is kept as infoJson because each UploadCallback parses it again
            // for the base address.
            String infoJson = json.getString("data");
            QiNiuTokenInfo tokenInfo = JsonParser2.getInstance().fromJson(infoJson, QiNiuTokenInfo.class);
            tradeManager.upLoadImage(0, uploadManagerFor(tokenInfo), userID, uploadType, tokenInfo.getToken(), infoJson,
                    imagePath, callback);
        } catch (Exception e) {
            // This covers malformed JSON, a missing "data", a null token info and any exception
            // thrown by uploadManagerFor or the first upload call, all reported as -20005.
            Logger2.logError(tradeManager.tag, "e = ", e);
            callback.onResult(-20005, "获取上传凭证失败");
        }
    }

    @Override
    public void onFail(JsonDownLoadRequest request, VolleyError error) {
        callback.onResult(-1, "获取上传凭证失败");
    }

    /** An upload manager for the host that the token names. */
    static UploadManager uploadManagerFor(QiNiuTokenInfo tokenInfo) {
        // The zone is fixed to the one host the token names, so uploads go to that host.
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{tokenInfo.getHost()})).build());
    }
}
