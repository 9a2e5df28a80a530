/*
 * On a successful feedback request, shows a confirmation toast using the context found through
 * owner.host.searchHost. The constructor context goes to the base class.
 */
package unnamed;

import android.content.Context;

public class FeedbackResultCallback extends ResponseCallback {
    public final FeedbackEventListener owner;

    public FeedbackResultCallback(FeedbackEventListener host, Context context) {
        super(context);
        this.owner = host;
    }

    @Override
    public void onSuccess(int status, String msg, Object... objs) {
        UiUtils.showToast(owner.host.searchHost.context, "反馈成功，示例助手会尽快上线这款游戏哦");
    }
}
