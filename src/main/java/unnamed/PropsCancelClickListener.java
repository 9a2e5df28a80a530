/*
 * Click listener that hands every click to the fragment's goPropsOrderDetail, whatever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsCancelSuccessFragment;

/**
 * 道具点击跳转到道具详情页
 */
public final class PropsCancelClickListener implements View.OnClickListener {
    public final PropsCancelSuccessFragment fragment;

    public PropsCancelClickListener(PropsCancelSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        fragment.goPropsOrderDetail();
    }
}
