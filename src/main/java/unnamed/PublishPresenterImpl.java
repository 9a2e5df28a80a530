/*
 * Validates trade data taken from a PublishView and, if every check passes, starts
 * TradePublishService to publish it. publishTrade runs the full validateTrade rules and starts the
 * service with mode 1. publishQuick runs the lighter validateQuick rules and starts it with mode
 * 3. setView must be called before any other method, because each one dereferences view without a
 * null check.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.service.TradePublishService;

public class PublishPresenterImpl implements PublishPresenter {
    public PublishView view;

    @Override
    public void setView(PublishView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Undoes the listener registration made by TradePublishNotifier.showWithListener in either
        // publish path.
        TradePublishNotifier.unregister(view.getActivity());
    }

    @Override
    public void publishTrade(TradePublishNotifier.TradeNotificationListener listener) {
        Activity activity = view.getActivity();
        // With no activity there is nothing to show or start, so it returns silently without any
        // error message.
        if (activity == null)
            return;

        // Checks run in a fixed order: network, guest account, then field validation. The first
        // failure reports one message and stops, so the service is never started.
        if (!ServiceLocator.get(NetworkStatus.class).isNetworkConnected()) {
            view.notifyError(ResourceUtil.getString(R.string.tip_no_net));
            return;
        }

        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            view.notifyError("请登录后再操作");
            return;
        }

        TradeItem trade = view.getTradeData();
        if (!validateTrade(trade)) {
            return;
        }

        // Reached only after every check passes. The listener is attached before the service
        // starts.
        TradePublishNotifier.showWithListener(activity, listener);
        TradePublishService.start(activity, trade, 1);
    }

    /**
     * Returns false at the first rule that fails and shows that rule's message. A null trade fails
     * with no message.
     */
    public final boolean validateTrade(TradeItem trade) {
        if (trade == null) {
            return false;
        }

        if (StringUtils2.isEmpty(trade.getTitle())) {
            view.notifyError("请输入标题");
            return false;
        }

        if (StringUtils2.isEmpty(trade.getDesc())) {
            view.notifyError("请输入描述");
            return false;
        }

        if (StringUtils2.isEmpty(trade.getServerName())) {
            view.notifyError("请填写区服");
            return false;
        }

        // A price of exactly 0 counts as not filled in.
        if (trade.getPrice() == 0){
            view.notifyError("请填写价格");
            return false;
        }

        // At least 3 images are required. For example, a list of 2 is rejected, and a null or
        // empty list is rejected by the first test.
        if (CollectionUtil.isEmpty(trade.getImageDescModels()) || trade.getImageDescModels().size() < 3) {
            view.notifyError("请添加3张以上图片");
            return false;
        }

        // The secondary password is optional. It is checked for Chinese characters only when it is
        // non-empty.
        if (!StringUtils2.isEmpty(trade.getSecondaryPsw()) && StringUtils2.containsChinese(trade.getSecondaryPsw())) {
            view.notifyError("二级密码不能包含中文");
            return false;
        }

        // Verification comes last, so the user is sent to the verify step only once all fields are
        // valid. No error message is shown for this case.
        if (!view.verifyCodeSucceed()) {
            view.goVerifyCode();
            return false;
        }

        return true;
    }

    @Override
    public void publishQuick(TradePublishNotifier.TradeNotificationListener listener) {
        Activity activity = view.getActivity();
        if (activity == null)
            return;

        if (!ServiceLocator.get(NetworkStatus.class).isNetworkConnected()) {
            view.notifyError(ResourceUtil.getString(R.string.tip_no_net));
            return;
        }

        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            view.notifyError("请登录后再操作");
            return;
        }

        TradeItem trade = view.getTradeData();
        if (!validateQuick(trade)) {
            return;
        }

        TradePublishNotifier.showWithListener(activity, listener);
        TradePublishService.start(activity, trade, 3);
    }

    /**
     * Applies the same rules as validateTrade, minus the title, price and verification code
     * checks.
     */
    public final boolean validateQuick(TradeItem trade) {
        if (trade == null) {
            return false;
        }

        if (StringUtils2.isEmpty(trade.getDesc())) {
            view.notifyError("请输入描述");
            return false;
        }

        if (StringUtils2.isEmpty(trade.getServerName())) {
            view.notifyError("请填写区服");
            return false;
        }

        if (CollectionUtil.isEmpty(trade.getImageDescModels()) || trade.getImageDescModels().size() < 3) {
            view.notifyError("请添加3张以上图片");
            return false;
        }

        if (!StringUtils2.isEmpty(trade.getSecondaryPsw()) && StringUtils2.containsChinese(trade.getSecondaryPsw())) {
            view.notifyError("二级密码不能包含中文");
            return false;
        }

        return true;
    }
}
