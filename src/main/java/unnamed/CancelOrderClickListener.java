/*
 * Handles a tap on the cancel control of a props order by showing a dialog that asks for a cancel
 * reason, with three preset options and cancel/confirm buttons. It can be built from the order
 * detail fragment or from a row of the order list adapter. Either way the host activity is
 * captured once, at construction, and used to build the dialog.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;

public final class CancelOrderClickListener implements android.view.View.OnClickListener{
    public final PropsOrderDetailFragment fragment;
    public final PropsOrderInfo orderInfo;
    public final FragmentActivity activity;

    @Override
    public final void onClick(View view) {
        // The callback receives this listener, so it can read the fragment, order and activity
        // fields held here.
        PropsCancelCallback2 cancelBtnClickListener = new PropsCancelCallback2(this);
        DialogBuilder2 builder = DialogBuilder3.create(activity, "取消订单", "","请告知我们取消原因", 0, 0, 1, "取消","确认", cancelBtnClickListener);
        builder.addOption("不想买了");
        builder.addOption("订单信息填写错误");
        builder.addOption("无法联系商家");
        // The negative and positive buttons are set again on the builder after creation, each with
        // a shared singleton listener.
        builder.setNegativeButton("取消",NoOpDialogClickListener4.INSTANCE).setPositiveButton("确认",TradeBannerClickListener2.INSTANCE).show();
    }

    public CancelOrderClickListener(PropsOrderDetailFragment fragment, PropsOrderInfo orderInfo) {
        this.fragment = fragment;
        this.orderInfo = orderInfo;
        // getActivity() is read once here, so a fragment that is not yet attached leaves activity
        // null for every later click.
        this.activity = fragment.getActivity();
    }

    /**
     * The same cancel from a row of the props order list.
     */
    public CancelOrderClickListener(PropsOrderAdapter adapter, PropsOrderInfo orderInfo) {
        // When built from the list adapter there is no fragment, so any code reading fragment
        // through this listener must allow null.
        this.fragment = null;
        this.orderInfo = orderInfo;
        this.activity = adapter.getActivity();
    }
}
