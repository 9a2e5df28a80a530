/*
 * Click handler that opens a chat with the business user of the order held by the given order
 * detail fragment.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;

public final class ContactSellerClickListener implements View.OnClickListener {
    public final PropsOrderDetailFragment fragment;

    public ContactSellerClickListener(PropsOrderDetailFragment propsOrderDetailFragment) {
        this.fragment = propsOrderDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PropsOrderInfo propsOrderInfo = this.fragment.mInfo;
        // A tap while the fragment's order info is still null is ignored.
        if (propsOrderInfo != null) {
            ChatHelper.startChat(this.fragment.getContext(), propsOrderInfo.getBusinessUserId());
        }
    }
}
