/*
 * Binds gift package rows for a RecyclerView. onCreateViewHolder inflates one item layout, and
 * onBindViewHolder fills in the name, remaining-versus-total progress, content, claim limit and
 * claim state for each GiftPkgInfo. Clicks go to a GiftPkgClickListener2 built from this adapter
 * and the item. The static getters expose context and enabled, which the adapter stores but does
 * not read itself.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;

public class GiftPkgAdapter3 extends BaseRecyclerAdapter<GiftPkgInfo, BaseViewHolder> {

    public Context context;
    public boolean enabled;

    public GiftPkgAdapter3(Context context, boolean enabled) {
        this.context = context;
        this.enabled = enabled;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.item_top_up_pkg_nail_list, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GiftPkgInfo item) {
        GiftPkgInfo info = item;
        holder.setText(R.id.pkg_name, info.getPackageName());

        TextView remain = (TextView) holder.getView(R.id.game_pkg_content_1);
        // The text view and the remaining and total counts are handed to GameCardBinder, which
        // writes the progress display.
        GameCardBinder.bindPackageProgress(
                remain,
                info.getPackageRemain(),
                info.getPackageTotal());
        holder.setText(R.id.game_pkg_content_2, info.getPackageContent());
        View limit = holder.getView(R.id.pkg_get_limit);
        // The limit label is visible only when the package type is 1; its text is still set for
        // every row.
        limit.setVisibility(info.getPackageType() == 1 ? View.VISIBLE : View.GONE);
        // An amount of 0 shows the unlimited hint; any other amount is formatted into the limit
        // string from its string form.
        holder.setText(R.id.pkg_get_limit, info.getPackageAmountsByInt() == 0
                ? ResourceUtil.getString(R.string.coupon_unlimited_hint)
                : ResourceUtil.formatString(R.string.pkg_limit_hint, info.getPackageAmountsByString()));
        // A new listener is created on each bind, so a recycled row always points at its current
        // item.
        holder.itemView.setOnClickListener(new GiftPkgClickListener2(this, info));

        // A non-empty redeem code marks the button as already claimed and selected. Otherwise it
        // is set unselected, so recycled rows never keep a stale state.
        if (!StringUtils2.isEmpty(info.getRedeemCode())) {
            holder.setText(R.id.game_pkg_get, ResourceUtil.getString(R.string.coupon_status_gained));
            holder.setSelected(R.id.game_pkg_get, true);
        } else {
            holder.setText(R.id.game_pkg_get, ResourceUtil.getString(R.string.coupon_status_go_gain));
            holder.setSelected(R.id.game_pkg_get, false);
        }
    }

    public static Context getContext(GiftPkgAdapter3 adapter) {
        return adapter.context;
    }

    public static boolean isEnabled(GiftPkgAdapter3 adapter) {
        return adapter.enabled;
    }
}
