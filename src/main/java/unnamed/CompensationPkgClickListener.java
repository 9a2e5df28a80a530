/*
 * Opens the compensation package page for one row of a package list, using the content string
 * stored at that row's position in the holder's list.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.model.CompensationContent;
import com.fenrelor.syb.util.NavigationUtil;

public class CompensationPkgClickListener implements View.OnClickListener {
    public final CompensationGameActivity.DetailAdapter.PackageAdapter holder;
    public final int position;

    public CompensationPkgClickListener(CompensationGameActivity.DetailAdapter.PackageAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Rows whose holder is not a gift type ignore the click entirely.
        if (holder.giftType) {
            NavigationUtil.getInstance().toCompensationPkg(v.getContext(),
                    ((CompensationContent) holder.contentList.get(position)).getContent());
        }
    }
}
