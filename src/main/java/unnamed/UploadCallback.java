/*
 * Handles one step of a recursive, sequential upload. Each completion writes the uploaded image's
 * address into the shared imagePathes list at index, then calls TradeManager.upLoadImage with
 * index + 1, passing the same manager, token and info. The list is changed in place, with local
 * paths replaced by remote addresses one slot at a time.
 */
package unnamed;

import com.fenrelor.syb.model.QiNiuTokenInfo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.util.List;

/**
 * One image's Qiniu upload: on success its local path is replaced by its remote address and the
 * next image goes up; on failure the sequence stops with the error.
 */
public class UploadCallback implements UpCompletionHandler {
    public final TradeManager tradeManager;
    public final List<String> imagePathes;
    public final int index;
    public final String infoJson;
    public final String fileName;
    public final UploadManager uploadManager;
    public final String userID;
    public final int uploadType;
    public final String token;
    public final ResultCallback5 callback;

    public UploadCallback(TradeManager tradeManager, List<String> imagePathes, int index, String infoJson, String fileName,
                          UploadManager uploadManager, String userID, int uploadType, String token, ResultCallback5 callback) {
        this.tradeManager = tradeManager;
        this.imagePathes = imagePathes;
        this.index = index;
        this.infoJson = infoJson;
        this.fileName = fileName;
        this.uploadManager = uploadManager;
        this.userID = userID;
        this.uploadType = uploadType;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info == null || !info.isOK()) {
            Logger2.log(tradeManager.tag, "upload failed: %s", info == null ? "" : info.error);
            // The failing index goes back with code -302 so the caller can tell which image broke;
            // this path starts no further image.
            callback.onResult(-302, info == null ? "图片上传失败" : info.error, index);
            return;
        }
        // If infoJson cannot be parsed or has no base address, the stored value is the bare file
        // name.
        String baseUrl = "";
        try {
            QiNiuTokenInfo tokenInfo = JsonParser2.getInstance().fromJson(infoJson, QiNiuTokenInfo.class);
            if (tokenInfo != null && tokenInfo.getBaseUrl() != null) {
                baseUrl = tokenInfo.getBaseUrl();
            }
        } catch (Exception e) {
            Logger2.logError(tradeManager.tag, "e = ", e);
        }
        // Joins the two parts with exactly one slash: base "host.com" and name "t1.jpg" give
        // "host.com/t1.jpg", while a name "/t1.jpg" is appended as it is.
        if (baseUrl.length() > 0 && !baseUrl.endsWith("/") && !fileName.startsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        imagePathes.set(index, baseUrl + fileName);
        tradeManager.upLoadImage(index + 1, uploadManager, userID, uploadType, token, infoJson, imagePathes, callback);
    }
}
