/*
 * Radio group listener that filters the props order list by status. Each button maps to a status
 * string set on the fragment, and an unknown id falls back to "ALL". Every case sets the same
 * empty-list text. After choosing the status it clears the fragment's info, resets the page
 * number, calls startRefresh and requests data.
 */
package unnamed;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.trade.props.MyPropsFragment;

public final class PropsStatusChangeListener implements RadioGroup.OnCheckedChangeListener {
	public final MyPropsFragment fragment;
	public final TextView emptyView;

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkId) {
		switch (checkId) {
			case R.id.all:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("ALL");
				break;
			case R.id.appeal:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("APPEALING");
				break;
			case R.id.canceled:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("CANCELED");
				break;
			case R.id.completed:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("FINISHED");
				break;
			case R.id.processed:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("HANDLED");
				break;
			case R.id.shipped:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("DELIVERED");
				break;
			case R.id.to_be_delivered:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("WAIT_DELIVER");
				break;
			default:
				emptyView.setText("暂无道具订单");
				fragment.setMCurPropsStatus("ALL");
		}
		// Info and page number are reset before the request, so the new status loads from page 0
		// rather than continuing from the old filter's page.
		fragment.setMInfo(null);
		fragment.pageNo = 0;
		fragment.startRefresh();
		fragment.requestData();
	}

	public PropsStatusChangeListener(MyPropsFragment fragment, TextView emptyView) {
		this.fragment = fragment;
		this.emptyView = emptyView;
	}
}
