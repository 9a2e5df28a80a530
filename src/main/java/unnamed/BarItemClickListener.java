/*
 * Click handler for one bar item in a list. It keeps the row's adapter, position and BarInfo
 * captured at bind time. On click it passes them to the adapter's reportClick, then opens the
 * bar's jump URL in a web view.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.BarInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class BarItemClickListener implements View.OnClickListener {
    public final HomeNavAdapter.BarItemAdapter holder;

    public final int position;

    public final BarInfo barInfo;

    public BarItemClickListener(final HomeNavAdapter.BarItemAdapter holder, final int position, final
            BarInfo barInfo) {
        this.holder = holder;
        this.position = position;
        this.barInfo = barInfo;
    }

    @Override
    public void onClick(View v) {
        holder.reportClick(position, barInfo);
        // The clicked view supplies the Context, so no activity reference is kept here.
        NavigationUtil.getInstance().toWebView(v.getContext(), barInfo.getJumpUrl());
    }
}
