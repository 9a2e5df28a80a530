/*
 * On each countdown tick of the order-submitted dialog, rewrites its message as HTML with the
 * order id and seconds left; at zero it opens the merchant link and closes the dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.text.Html;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;

public final class PropsOrderCountdownListener implements CountDownCallback {
    public final PropsOrderDetailFragment fragment;

    public PropsOrderCountdownListener(PropsOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountDown(DialogInterface dialog, long millisUntilFinished, TextView textView) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (textView != null) {
            // Seconds come from integer division, so 1999 ms shows as 1.
            textView.setText(Html.fromHtml(
                ResourceUtil.formatString(
                    R.string.props_order_submitted_contact_business_alert,
                    fragment.mOrderId,
                    Long.valueOf(millisUntilFinished / 1000))
            ));

            // The finish step runs only when a tick reports exactly 0 and a text view was given;
            // with a null text view nothing happens at all.
            if (millisUntilFinished == 0L) {
                ExternalUrlLauncher.launch(textView.getContext(), fragment.merchantID);
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(boolean b) {

    }
}
