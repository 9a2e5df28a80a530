/*
 * Binds one gift package row: it first picks colors and backgrounds for dark or light mode, then
 * fills the name, expiry and content texts, tags the row with package and bundle ids, and finally
 * sets up the action button and the limited-quantity label. The adapter acts as click listener for
 * the row and for the claim button, while the copy button gets its own listener.
 */
package unnamed;

import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.widget.roundview.RoundRelativeLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.List;

public class GiftPkgItemBinder extends BaseListAdapter<GiftPkgInfo> {
    public final GiftPkgAdapter adapter;

    public GiftPkgItemBinder(GiftPkgAdapter adapter, int itemLayoutId, List dataSet) {
        super(itemLayoutId, dataSet);
        this.adapter = adapter;
    }

    @Override
    public void convert(int position, GiftPkgInfo data, NestItemHolder holder) {
        RoundRelativeLayout contentView = (RoundRelativeLayout) holder.getItemView();

        int mGiftPkgSubStyleColor;
        int mPkgNameColor;
        int mGiftPkgExpiryIsoColor;
        // A nonzero dark-mode value is used directly as a color: below it colors the limit label
        // and, when a redeem code exists, the button text and stroke.
        if (GiftPkgAdapter.getDarkMode(adapter) != 0) {
            //设置背景
            contentView.getDelegate().setBackgroundColor(0);
            //礼包过期隐式色
            mGiftPkgExpiryIsoColor = ResourceUtil.getColor(R.color.forty_white);
            //礼包容界面器背景也是透明的，但是可以设置点击反馈色，默认
            contentView.getDelegate().setBackgroundPressColor(ResourceUtil.getColor(R.color.tenth_black));
            //礼包名称显式色
            mPkgNameColor = ResourceUtil.getColor(R.color.eighty_white);
            //限量包显式色
            holder.setTextColor(R.id.limit_count, GiftPkgAdapter.getDarkMode(adapter));
            //礼包名称显式色
            holder.setTextColor(R.id.game_pkg_name, mPkgNameColor);
            //礼包内容隐式色
            holder.setTextColor(R.id.game_pkg_amount_fuzzy, mGiftPkgExpiryIsoColor);
            //礼包详情隐式色
            holder.setTextColor(R.id.game_pkg_detail, mGiftPkgExpiryIsoColor);
            if (!StringUtils2.isEmpty(data.getRedeemCode())) {
                //前往领取字体颜色
                RoundTextView button = (RoundTextView) holder.getView(R.id.game_pkg_get);
                button.setTextColor(GiftPkgAdapter.getDarkMode(adapter));
                button.getDelegate().setStrokeColor(GiftPkgAdapter.getDarkMode(adapter));
            } else {
                //前往领取字体颜色
                RoundTextView button = (RoundTextView) holder.getView(R.id.game_pkg_get);
                button.setTextColor(mPkgNameColor);
                button.getDelegate().setStrokeColor(mPkgNameColor);
            }
        } else {
            //前往领取字体颜色
            RoundTextView button = (RoundTextView) holder.getView(R.id.game_pkg_get);
            // In light mode a package with a redeem code uses the sub style color and one without
            // uses the main style color, for both text and stroke.
            if (!StringUtils2.isEmpty(data.getRedeemCode())) {
                mGiftPkgSubStyleColor = ResourceUtil.getColor(R.color.app_sub_style_color);
                button.setTextColor(mGiftPkgSubStyleColor);
                button.getDelegate().setStrokeColor(mGiftPkgSubStyleColor);
            } else {
                mGiftPkgSubStyleColor = ResourceUtil.getColor(R.color.app_style_color);
                button.setTextColor(mGiftPkgSubStyleColor);
                button.getDelegate().setStrokeColor(mGiftPkgSubStyleColor);
            }
            //设置背景
            contentView.getDelegate().setBackgroundColor(ResourceUtil.getColor(R.color.white));
            //礼包容界面器背景
            contentView.getDelegate().setBackgroundPressColor(ResourceUtil.getColor(R.color.d_gray_6));
        }

        holder.setText(R.id.game_pkg_name, data.getPackageName());

        TextView giftPkgExpiryIso = (TextView) holder.getView(R.id.game_pkg_amount_fuzzy);
        // Expiry text uses the sub style color in light mode and the dark-mode value itself
        // otherwise.
        GameCardBinder.bindGiftPkgExpiryColored(giftPkgExpiryIso, data, GiftPkgAdapter.getDarkMode(adapter) == 0 ? ResourceUtil.getColor(R.color.app_sub_style_color) : GiftPkgAdapter.getDarkMode(adapter));
        holder.setText(R.id.game_pkg_detail, data.getPackageContent());
        holder.setOnClickListener(R.id.item, adapter);
        // Package id and bundle id are stored as view tags so the shared adapter listener can tell
        // which package a tap belongs to.
        holder.setTag(R.id.item, R.id.identify, Integer.valueOf(data.getPackageId()));
        holder.setTag(R.id.item, R.id.bundle_id, data.getGameBundleId());

        //领取礼包
        if (!StringUtils2.isEmpty(data.getRedeemCode())) {
            //复制礼包码
            holder.setText(R.id.game_pkg_get, ResourceUtil.getString(R.string.copy));
            // Selected state distinguishes the copy button from the claim button; the copy tap
            // goes to a dedicated listener holding this package.
            holder.setSelected(R.id.game_pkg_get, true);
            holder.setOnClickListener(R.id.game_pkg_get, new CopyRedeemCodeListener(this, data));
        } else {
            //前往领取
            holder.setText(R.id.game_pkg_get, ResourceUtil.getString(R.string.coupon_status_go_gain));
            holder.setSelected(R.id.game_pkg_get, false);
            // The claim button gets the same id tags as the row because the adapter handles both
            // taps.
            holder.setTag(R.id.game_pkg_get, R.id.identify, Integer.valueOf(data.getPackageId()));
            holder.setTag(R.id.game_pkg_get, R.id.bundle_id, data.getGameBundleId());
            holder.setOnClickListener(R.id.game_pkg_get, adapter);
        }

        // Visibility is set on every bind in both branches, so a recycled row never keeps the
        // label of a previous package.
        if (data.getPackageType() == 1) {
            //限量包
            holder.setVisible(R.id.limit_count, true);
            if (data.getPackageAmountsByInt() == 0) {
                //不限量
                holder.setText(R.id.limit_count, ResourceUtil.getString(R.string.coupon_unlimited_hint));
            } else {
                //剩余数量
                holder.setText(R.id.limit_count, ResourceUtil.formatString(R.string.pkg_limit_hint, data.getPackageAmountsByString()));
            }
        } else {
            //非限量包
            holder.setVisible(R.id.limit_count, false);
        }
    }
}
