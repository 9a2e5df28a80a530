package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderFragment;

/**
 * "提交" on the props order form checks the form and sends the order.
 */
public class PropsSubmitClickListener implements View.OnClickListener {
    public final PropsOrderFragment fragment;

    public PropsSubmitClickListener(PropsOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkAndSubmit();
    }
}
