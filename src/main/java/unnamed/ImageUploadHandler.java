/*
 * Chains uploads one after another. Each finished upload writes its address into the shared path
 * list at its index, then asks the manager to upload the next index with the same token and
 * callback. The list is edited in place, so its holders see local paths turn into addresses one at
 * a time.
 */
package unnamed;

import com.fenrelor.syb.model.QiNiuTokenInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.util.List;

/**
 * One image uploaded to Qiniu: its local path in the list is replaced by its address (the token's
 * base URL + key) and the next image follows; a failure ends the chain with the error.
 */
public class ImageUploadHandler implements UpCompletionHandler {

    public final ImageManager manager;
    public final List<String> imagesPath;
    public final int index;
    public final String infoJson;
    public final String key;
    public final UploadManager uploadManager;
    public final String userId;
    public final int uploadType;
    public final String token;
    public final ResultCallback5 callback;

    public ImageUploadHandler(ImageManager manager, List<String> imagesPath, int index, String infoJson, String key,
                              UploadManager uploadManager, String userId, int uploadType, String token,
                              ResultCallback5 callback) {
        this.manager = manager;
        this.imagesPath = imagesPath;
        this.index = index;
        this.infoJson = infoJson;
        this.key = key;
        this.uploadManager = uploadManager;
        this.userId = userId;
        this.uploadType = uploadType;
        this.token = token;
        this.callback = callback;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // A missing or failed response stops the chain. The callback gets -302, the error text and
        // the failed index, and no later image is uploaded.
        if (info == null || !info.isOK()) {
            Logger2.warn(manager.tag, "upload failed: %s", info == null ? "" : info.error);
            if (callback != null) {
                callback.onResult(-302, info == null ? "图片上传失败" : info.error, index);
            }
            return;
        }
        String baseUrl = "";
        // The base URL is parsed from the token JSON again on every step; if it is missing, the
        // bare key is stored.
        QiNiuTokenInfo tokenInfo = JsonParser2.getInstance().fromJson(infoJson, QiNiuTokenInfo.class);
        if (tokenInfo != null && tokenInfo.getBaseUrl() != null) {
            baseUrl = tokenInfo.getBaseUrl();
        }
        // One slash joins the two parts only when neither side has it: base "b" with key "k.jpg"
        // gives "b/k.jpg", and base "b/" gives the same.
        if (baseUrl.length() > 0 && !baseUrl.endsWith("/") && !this.key.startsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        // The stored address uses the field key that the upload was started with.
        imagesPath.set(index, baseUrl + this.key);
        manager.upLoadImage(index + 1, uploadManager, userId, uploadType, token, infoJson, imagesPath, callback);
    }
}
