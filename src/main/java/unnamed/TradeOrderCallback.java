package unnamed;

/**
 * The outcome of paying an account order in the Alipay / WeChat client: a payment starts the
 * order-state polling; a failed or cancelled one reloads the order screen.
 */
public class TradeOrderCallback extends ResultCallback5 {
    public final OrderConfirmCallback4 owner;

    public TradeOrderCallback(OrderConfirmCallback4 owner, Object attach) {
        super(attach);
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        UiUtils.dismissLoading();
        if (code == 0) {
            owner.activity.onPaySuccess();
            return;
        }
        UiUtils.showToast(owner.activity, StringUtils2.isEmpty(msg) ? "支付未完成" : msg);
        owner.activity.notifyRefreshUi();
    }
}
