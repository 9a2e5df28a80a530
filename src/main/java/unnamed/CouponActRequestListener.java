/*
 * Checks the token reply and starts the upload chain; the first data element counts only if it is
 * a QiNiuTokenInfo with a non-empty token. On success the token info is serialized to JSON and
 * passed to ImageManager.upLoadImage, which reports to the caller. It goes with an upload manager
 * built for that token, the user id, the upload type and the whole path list.
 */
package unnamed;

import com.fenrelor.syb.model.QiNiuTokenInfo;

import java.util.List;

/**
 * Answer to ImageManager's Qiniu upload-token request: with the token the images are uploaded one
 * after another (ImageManager.upLoadImage); without it the caller gets the error.
 */
public class CouponActRequestListener extends ResultCallback5 {

    public final ImageManager manager;
    public final String userId;
    public final int uploadType;
    public final List<String> imagePath;
    public final ResultCallback5 callback;

    public CouponActRequestListener(ImageManager manager, Object owner, String userId, int uploadType,
                                    List<String> imagePath, ResultCallback5 callback) {
        super(owner);
        this.manager = manager;
        this.userId = userId;
        this.uploadType = uploadType;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        QiNiuTokenInfo tokenInfo = objs != null && objs.length > 0 && objs[0] instanceof QiNiuTokenInfo
                ? (QiNiuTokenInfo) objs[0] : null;
        if (code != 0 || tokenInfo == null || StringUtils2.isEmpty(tokenInfo.getToken())) {
            Logger2.warn(manager.tag, "upload token failed %d %s", code, msg);
            if (callback != null) {
                // A code of 0 with no usable token is turned into -1, so the caller does not read
                // it as success.
                callback.onResult(code != 0 ? code : -1, msg);
            }
            return;
        }
        String infoJson = JsonParser2.getInstance().toJson(tokenInfo);
        manager.upLoadImage(0, UploadTokenCallback.uploadManagerFor(tokenInfo), userId, uploadType, tokenInfo.getToken(), infoJson,
                imagePath, callback);
    }
}
