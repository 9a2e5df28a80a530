/*
 * Reuses the gift-package row binding for booking packages, then replaces the title with a fixed
 * booking label and shows the normal package container only when the empty hint is not visible.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDetailPkgList;

public class BookingPkgAdapter extends GiftPkgAdapter {

    public BookingPkgAdapter(FragmentActivity activity, boolean al, String category,
                      boolean canJump, boolean showIncomeAndPrice, int mode) {
        super(activity, al, category, canJump, showIncomeAndPrice, mode);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameDetailPkgList detailPkgList) {
        super.onBindViewHolder(holder, detailPkgList);

        holder.setText(R.id.pkg_title,"预约礼包");
        View emptyHint = holder.getView(R.id.empty_hint);
        // The empty hint's visibility is read after the base binding has run, so the container
        // follows whatever the parent adapter decided for this row.
        if (emptyHint.getVisibility() == View.VISIBLE) {
            holder.setVisible(R.id.normal_pkg_container, false);
        }else {
            holder.setVisible(R.id.normal_pkg_container, true);
        }
    }
}
