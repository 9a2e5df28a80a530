/*
 * Handler for a bridge share request. It parses the request's extra info as ShareRedPacketInfo. If
 * a target URL is present, it records the callback, first-shared flag and share type on the
 * ErrorHost, then shows a share dialog with an image.
 */
package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.ShareRedPacketInfo;

public class ShareResultHandler implements ImagePickerDelegate.ErrorHandler {
    public final ErrorHost holder;

    public ShareResultHandler(final ErrorHost errorHost) {
        this.holder = errorHost;
    }

    @Override
    public String handle(JsBridgeMessage.JsBridgeRequest bridgeRequest, TaskCallback callback) {
        String s = bridgeRequest.getExInfo();
        ShareRedPacketInfo info = (ShareRedPacketInfo) JsonParser2.getInstance().fromJson(s, new ShareRedPacketAdapter(this).getType());
        // Info that fails to parse or has no URL skips everything, so the host's stored values
        // stay as they were.
        if (info != null && !StringUtils2.isEmpty(info.getTargetUrl())) {
            ErrorHost.setCallback(holder, callback);
            ErrorHost.setFirstShared(holder, info.IsFirstShared());
            ErrorHost.setShareType(holder, info.getShareType());
            ShareUtils.buildShareWithImage(info.getTitle(), info.getContent(), info.getTargetUrl(), info.getImageUrl())
                    .show((Context) ResourceUtil.getContextRef().get());
        }
        // null is returned on both paths; the callback is only stored here, never invoked.
        return null;
    }
}
