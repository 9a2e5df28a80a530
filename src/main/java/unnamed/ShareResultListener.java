/*
 * Share result handler for the invitation screen. Each successful share is tracked with its share
 * type, and success on one specific share type also requests the score task share.
 */
package unnamed;

import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.manager.event.IShareResultEvent;

public class ShareResultListener implements IShareResultEvent {
    public final InvitationActivity activity;

    public ShareResultListener(InvitationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareResult(boolean isSuccess, String shareType) {
        if (isSuccess) {
            PageTracker.trackEvent("event_invite_success", shareType);
        }
        // Because of short-circuit evaluation, shareType.equals runs only after a success, so a
        // failed share never dereferences the type.
        if (isSuccess && shareType.equals("WechatMoments")) {
            ServiceLocator.get(AccountApi.class).requestScoreTaskShare();
        }
    }
}
