/*
 * Handles the reply to a prize exchange request. It hides the loading indicator and shows the
 * failure message as a toast on error. On success it tells the host the prize was exchanged and
 * shows a dialog that cannot be dismissed by cancelling or by touching outside it. For card-type
 * prizes the returned message is stored as the prize's redeem code and shown in its own colour,
 * followed by a suffix that carries the host's RedeemCodeSpan.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;

public class ExchangePrizeCallback extends ResultCallback5 {
    public final PrizeInfo prizeInfo;
    public final FragmentActivity activity;
    public final ActManager host;

    public ExchangePrizeCallback(ActManager host, Object obj, PrizeInfo prizeInfo, FragmentActivity fragmentActivity) {
        super(obj);
        this.host = host;
        this.prizeInfo = prizeInfo;
        this.activity = fragmentActivity;
    }

    @Override
    public void onResult(int code, String msg, Object... obj) {
        UiUtils.dismissLoading();
        // obj must hold at least one element even on failure, since the result is read before the
        // code is checked.
        PrizeInfo.ExchangeResult exchangeResult = (PrizeInfo.ExchangeResult) obj[0];
        if (code != 0 || exchangeResult == null) {
            // A -2101 failure also posts 11 on the EventBus before the toast.
            if (code == -2101) {
                EventBus.getInstance().post(11);
            }
            UiUtils.showToast(this.activity, msg);
            return;
        }
        CharSequence message;
        if (this.prizeInfo.isCardType()) {
            this.prizeInfo.setRedeemCode(exchangeResult.getMessage());
            String text = ResourceUtil.formatString(R.string.hint_success_exchange_prize, this.prizeInfo.getTitle(), exchangeResult.getMessage() + "  复制");
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            message = builder;
            int indexOf = text.indexOf(exchangeResult.getMessage());
            // The span starts at the first occurrence of the code in the formatted text.
            builder.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.d_gray_2)), indexOf, exchangeResult.getMessage().length() + indexOf, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The RedeemCodeSpan covers the text from the appended suffix to its end, so it sits
            // right after the coloured code.
            builder.setSpan(this.host.new RedeemCodeSpan(this.prizeInfo), text.indexOf("复制"), builder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            message = ResourceUtil.formatString(R.string.hint_success_exchange_prize, this.prizeInfo.getTitle(), exchangeResult.getMessage());
        }
        this.host.notifyPrizeWasExchanged(this.prizeInfo);
        DialogBuilder3.create(this.activity, ResourceUtil.getString(R.string.hint_success_title), message, null).setCancelable(false).setCanceledOnTouchOutside(false).show();
    }
}
