package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderDetailFragment;
import com.fenrelor.syb.model.PropsOrderInfo;

/**
 * On click, asks the user to confirm receipt of the fragment's order before anything else happens.
 */
public final class ReceiveConfirmClickListener
  implements View.OnClickListener
{
  public final PropsOrderDetailFragment fragment;
  public final PropsOrderInfo info;

  public ReceiveConfirmClickListener(PropsOrderDetailFragment fragment, PropsOrderInfo info)
  {
    this.fragment = fragment;
    this.info = info;
  }
  
  @Override
  public final void onClick(View view)
  {
    // The dialog uses the fragment's activity. Only the positive button gets a handler, a
    // FinishOrderClickListener built from this listener, which holds the fragment and order info.
    DialogBuilder3.create(this.fragment.getActivity(), "确认收货", "确认已收到货品吗？").setPositiveButton("确认", new FinishOrderClickListener(this)).show();
  }
}
