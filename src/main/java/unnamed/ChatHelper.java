package unnamed;

import android.content.Context;

import com.fenrelor.syb.model.MerchantQQById;

/**
 * Opens a QQ chat with a props merchant: the merchant's QQ number is looked up first.
 */
public class ChatHelper {

    public static void startChat(Context context, String businessUserId) {
        if (context == null || StringUtils2.isEmpty(businessUserId)) {
            return;
        }
        UiUtils.showLoadingDefault(context);
        ServiceLocator.get(PropsService.class).requestMerchantQQbyId(businessUserId, new MerchantQQCallback(context));
    }

    /**
     * The merchant's QQ number: a chat with it opens in QQ.
     */
    public static class MerchantQQCallback extends ResultCallback5 {
        public MerchantQQCallback(Context context) {
            super(context);
        }

        @Override
        public void onResult(int code, String msg, Object... objs) {
            UiUtils.dismissLoading();
            Context context = (Context) getOwner();
            if (code == 0 && objs.length > 0 && objs[0] instanceof MerchantQQById) {
                ExternalUrlLauncher.launch(context, ((MerchantQQById) objs[0]).getQq());
            } else if (context != null) {
                UiUtils.showToast(context, StringUtils2.isEmpty(msg) ? "暂时无法联系商家" : msg);
            }
        }
    }
}
