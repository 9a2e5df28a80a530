package unnamed;

import android.text.TextUtils;

import com.fenrelor.syb.client.trade.ProductDetailActivity;

/**
 * The price typed into the bargain dialog: at least 5 yuan, sent to the seller as an offer.
 */
public class BargainListener implements FeedbackCallback {
    public final ProductDetailActivity activity;

    public BargainListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditCompleted(String tag, String text) {
        int price;
        try {
            price = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            price = 0;
        }
        if (price < 5) {
            UiUtils.showToast(activity, "请填写5元以上的价格");
            return;
        }
        ServiceLocator.get(PropsService.class).requestBargain(activity, Integer.parseInt(activity.getInventoryId()), price);
    }
}
