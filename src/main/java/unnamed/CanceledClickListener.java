/*
 * Builds a notice from the fragment's loaded order when a tap arrives, so it reflects whatever
 * order info the fragment holds at that moment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;

/**
 * "取消记录" on a canceled props order shows why it was canceled.
 */
public final class CanceledClickListener implements View.OnClickListener {
    public final PropsOrderDetailFragment fragment;

    public CanceledClickListener(PropsOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PropsOrderInfo info = fragment.mInfo;
        // Ignores the tap while the order is not yet loaded or the fragment has no activity to
        // host the dialog.
        if (info == null || fragment.getActivity() == null) {
            return;
        }
        // A null or empty reason becomes "无", so the dialog never shows a bare label.
        String reason = TextUtils.isEmpty(info.getCancelReason()) ? "无" : info.getCancelReason();
        DialogBuilder3.createNotice(fragment.getActivity(), "取消记录", "取消原因：" + reason).show();
    }
}
