/*
 * Binds coupon records into recycler rows and styles each row by the adapter's fixed status string
 * ("UNUSED", "USED", "EXPIRED") and by the coupon's type. onBindViewHolder fills the amount,
 * limit, name and summary views, applies the status look, then picks one of three detail-line
 * bindings. The view holder is the click listener for the row, the summary and the detail text:
 * row taps open showDetailDialog, summary taps toggle the expandable detail, and detail taps
 * navigate to a game. A time window read from CouponTimeStore at construction decides which unused
 * coupons get the "new" background, and the store is updated from newestTime when the adapter
 * detaches.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.ExpandTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CouponAdapter extends BaseRecyclerAdapter<CouponInfo, CouponAdapter.CouponViewHolder> {

    /**
     * Builders and spans shared by every row. They are created on first use and then cleared and
     * refilled on later binds instead of being reallocated.
     */
    public AbsoluteSizeSpan priceSizeSpan;
    public SpannableStringBuilder priceText;
    public HintLinkSpan hintSpan;
    public SpannableStringBuilder gameHintText;

    public Context context;
    /**
     * Compared in onBindViewHolder against "UNUSED", "USED" and "EXPIRED". Any other value matches
     * no case, so a reused holder keeps the click listener, background and icon of its previous
     * binding.
     */
    public String status;
    /**
     * Window read from CouponTimeStore; initTimes keeps newestTime >= oldestTime.
     */
    public long newestTime;
    public long oldestTime;

    public CouponAdapter(Context context, String status) {
        this.context = context;
        this.status = status;
        initTimes();
    }

    /**
     * Called from the constructor, so the window is ready before the first bind. If the store
     * returns newest 100 and oldest 500, the swap gives newest 500 and oldest 100.
     */
    public final void initTimes() {
        newestTime = CouponTimeStore.getNewestTime();
        oldestTime = CouponTimeStore.getOldestTime();
        if (newestTime < oldestTime) {
            long temp = oldestTime;
            oldestTime = newestTime;
            newestTime = temp;
        }
    }

    /**
     * Builds the dialog body for one coupon. Newlines in the detail become "<br></br>" before the
     * comparison with the summary, so the converted text is what must match.
     */
    public final void showDetailDialog(CouponInfo couponInfo) {
        String summary = couponInfo.getSummary();
        String detail = couponInfo.getDetail().replace("\n", "<br></br>");
        boolean isEquals = detail != null && detail.equals(summary);
        // When detail equals summary, the hint_2 template gets an empty string in the detail slot
        // so the same text is not shown twice. The other slots are the same in both branches:
        // summary, effective-to-expiry period, formatted amount and a usage line. With a zero
        // limit, balance coupons get the "can exchange" wording and all other coupons get the
        // plain unlimited wording. Otherwise the condition string gets limit/100 and amount/100 as
        // integers, so limit 1050 and amount 500 give 10 and 5.
        String content = isEquals ? ResourceUtil.formatString(R.string.coupon_detail_dialog_hint_2,
                couponInfo.getSummary(),
                "",
                ResourceUtil.formatString(R.string.coupon_due_time_v2, TimeUtil.formatDate(couponInfo.getEffectiveDate()), TimeUtil.formatDate(couponInfo.getExpiryDate())),
                StringUtils2.formatMoney(couponInfo.getAmount()),
                couponInfo.getLimitAmount() == 0 ? "BALANCE_COUPON".equals(couponInfo.getType()) ?
                        ResourceUtil.getString(R.string.coupon_unlimited_hint_can_exchange)
                        : ResourceUtil.getString(R.string.coupon_unlimited_hint)
                        : ResourceUtil.formatString(R.string.coupon_detail_dialog_use_condition,
                        couponInfo.getLimitAmount() / 100,
                        couponInfo.getAmount() / 100))
                : ResourceUtil.formatString(R.string.coupon_detail_dialog_hint,
                couponInfo.getSummary(),
                detail,
                ResourceUtil.formatString(R.string.coupon_due_time_v2, TimeUtil.formatDate(couponInfo.getEffectiveDate()), TimeUtil.formatDate(couponInfo.getExpiryDate())),
                StringUtils2.formatMoney(couponInfo.getAmount()),
                couponInfo.getLimitAmount() == 0 ? "BALANCE_COUPON".equals(couponInfo.getType()) ?
                        ResourceUtil.getString(R.string.coupon_unlimited_hint_can_exchange)
                        : ResourceUtil.getString(R.string.coupon_unlimited_hint)
                        : ResourceUtil.formatString(R.string.coupon_detail_dialog_use_condition,
                        couponInfo.getLimitAmount() / 100,
                        couponInfo.getAmount() / 100));
        // The cast requires the adapter to be built with a FragmentActivity context; any other
        // context throws ClassCastException when a row is tapped.
        DialogBuilder3.createDialog(
                (FragmentActivity) context, couponInfo.getName(),
                content, null)
                .show();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new CouponViewHolder(inflater.inflate(R.layout.item_mine_coupon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder viewHolder, @NonNull CouponInfo couponInfo) {
        viewHolder.setCouponInfo(couponInfo);
        // setExpanded's flag collapses when true. Passing the negated showDetail flag therefore
        // expands coupons marked to show detail, and it must be applied on every bind because
        // holders are reused.
        setExpanded(viewHolder, !couponInfo.isShowDetail());

        String amountText = StringUtils2.formatMoney(couponInfo.getAmount());
        if (priceText == null) {
            priceText = new SpannableStringBuilder(ResourceUtil.formatString(R.string.rmb_price_hint, amountText));
            priceSizeSpan = new AbsoluteSizeSpan(ResourceUtil.getDimensionPixelSize(R.dimen.text_size_t5));
        } else {
            priceText.clear();
            priceText.append(ResourceUtil.formatString(R.string.rmb_price_hint, amountText));
        }
        // Re-applied on each bind so the size span covers the first character of the freshly
        // refilled price string.
        priceText.setSpan(priceSizeSpan, 0, 1, 0);
        viewHolder.getAmountText().setText(priceText);
        long limitAmount = couponInfo.getLimitAmount();
        // The type check comes first: a balance coupon shows the unlimited hint and the balance
        // label whatever its limitAmount. For other types, 0 means cash and any other value means
        // full reduction, with the formatted limit.
        if("BALANCE_COUPON".equals(couponInfo.getType())){
            viewHolder.getLimitStatusText().setText(ResourceUtil.getString(R.string.coupon_unlimited_hint));
            viewHolder.getVoucherTypeText().setText(ResourceUtil.getString(R.string.coupon_type_balance));
        }else if(limitAmount== 0){
            viewHolder.getLimitStatusText().setText(ResourceUtil.getString(R.string.coupon_unlimited_hint));
            viewHolder.getVoucherTypeText().setText(ResourceUtil.getString(R.string.coupon_type_cash));
        }else{
            viewHolder.getLimitStatusText().setText(ResourceUtil.formatString(R.string.coupon_limit_hint, StringUtils2.formatMoney(limitAmount)));
            viewHolder.getVoucherTypeText().setText(ResourceUtil.getString(R.string.coupon_type_full_reduction));
        }

        viewHolder.getNameText().setText(couponInfo.getName());
        viewHolder.getSummaryText().setText(couponInfo.getSummary());

        // A switch on a null status would throw NullPointerException.
        switch (status) {
            case "UNUSED":
                viewHolder.itemView.setOnClickListener(viewHolder);
                viewHolder.getDueTimeText().setText(ResourceUtil.formatString(R.string.coupon_due_time,
                        TimeUtil.formatDate(couponInfo.getEffectiveDate()),
                        TimeUtil.formatDate(couponInfo.getExpiryDate())));
                viewHolder.getStatusBgLayout().setBackgroundResource(R.drawable.bg_coupons_red);
                viewHolder.getVoucherTypeText().setBackgroundResource(R.drawable.coupon_label_bg);
                viewHolder.getUsedIcon().setVisibility(View.GONE);
                // Replaces the red background set just above, choosing between the new and normal
                // red by creation time.
                applyBackgroundForTime(viewHolder.getStatusBgLayout(), couponInfo.getCtime(), viewHolder);
                break;
            case "USED":
                // The listener is cleared because a recycled holder may have been an UNUSED row;
                // without this, tapping a used coupon would still open the dialog. The used icon
                // is shown only in this branch.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.getDueTimeText().setText(ResourceUtil.formatString(R.string.coupon_used_date,
                        TimeUtil.formatDate(couponInfo.getSpendingTime())));
                viewHolder.getStatusBgLayout().setBackgroundResource(R.drawable.bg_coupons_gray);
                viewHolder.getVoucherTypeText().setBackgroundResource(R.drawable.discount_bg_gray);
                viewHolder.getUsedIcon().setVisibility(View.VISIBLE);
                break;
            case "EXPIRED":
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.getDueTimeText().setText(ResourceUtil.formatString(R.string.coupon_due_time,
                        TimeUtil.formatDate(couponInfo.getEffectiveDate()),
                        TimeUtil.formatDate(couponInfo.getExpiryDate())));
                viewHolder.getVoucherTypeText().setBackgroundResource(R.drawable.discount_bg_gray);
                viewHolder.getStatusBgLayout().setBackgroundResource(R.drawable.bg_coupons_gray);
                viewHolder.getUsedIcon().setVisibility(View.GONE);
                break;

        }
        // The labels are matched exactly as spelled, including "SELECTD_GAME". "ALL" and any
        // unknown type fall to the default binding, and a null type throws NullPointerException.
        switch (couponInfo.getType()) {
            case "SELECTD_GAME":
                bindSelectedGame(viewHolder, couponInfo);
                break;
            case "NOT_TRADE_GAME":
                // Has the same effect as bindDefaultDetail: plain detail text in gray_2, with the
                // tag and click listener cleared.
                bindDetailOnly(viewHolder, couponInfo);
                break;
            case "ALL":
            default:
                bindDefaultDetail(viewHolder, couponInfo);
                break;
        }


        // Set on every bind so that tapping the summary always reaches the holder's toggle branch.
        viewHolder.getSummaryText().setOnClickListener(viewHolder);
    }


    /**
     * With oldestTime 0, every unused coupon is shown as new. Otherwise only coupons created
     * strictly after oldestTime are new: with oldestTime 1000, a ctime of 1001 gets
     * bg_coupon_red_new and a ctime of 1000 gets bg_coupons_red.
     */
    public final void applyBackgroundForTime(RelativeLayout statusBgLayout, long couponCtime, CouponViewHolder holder) {
        if (oldestTime == 0) {
            statusBgLayout.setBackgroundResource(R.drawable.bg_coupon_red_new);
        } else if (couponCtime > oldestTime) {
            statusBgLayout.setBackgroundResource(R.drawable.bg_coupon_red_new);
        } else {
            statusBgLayout.setBackgroundResource(R.drawable.bg_coupons_red);
        }
    }


    /**
     * The single place where the detail view gets its text and color; refreshText(true) is called
     * after both are set.
     */
    public final void bindDetailText(CouponViewHolder viewHolder, CharSequence text, int color) {
        viewHolder.getDetailText().setText(text);
        viewHolder.getDetailText().setTextColor(color);
        viewHolder.getDetailText().refreshText(true);
    }

    /**
     * Clearing the tag and listener stops a holder that was last bound as a game-link row from
     * keeping that link's tap behavior.
     */
    public final void bindDefaultDetail(CouponViewHolder viewHolder, CouponInfo couponInfo) {
        bindDetailText(viewHolder, couponInfo.getDetail(), ResourceUtil.getColor(R.color.d_gray_2));
        viewHolder.getDetailText().setTag(null);
        viewHolder.getDetailText().setOnClickListener(null);
    }

    /**
     * Only a coupon with exactly one parsable game id gets the underlined link hint; every other
     * coupon falls back to plain detail text.
     */
    public final void bindSelectedGame(@NonNull CouponViewHolder viewHolder, @NonNull CouponInfo couponInfo) {
        int gameId = parseGameId(couponInfo);

        String gameHintSrcText = ResourceUtil.getString(R.string.coupon_game_type_link_hint);
        if(gameHintText!=null&&hintSpan!=null){
            gameHintText.clear();
            gameHintText.append(gameHintSrcText);
        } else {
            gameHintText = new SpannableStringBuilder(gameHintSrcText);
            hintSpan = new HintLinkSpan();
        }
        // The span covers the whole hint. Its own onClick does nothing, so the navigation happens
        // in CouponViewHolder.onClick, reached through the detail text's click listener.
        gameHintText.setSpan(hintSpan, 0, gameHintText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (gameId != 0) {
            viewHolder.getDetailText().setMovementMethod(ClickableLinkMovementMethod.getInstance());
            // onClick casts both tags, so they must be set together. A missing tag makes the
            // unboxing cast throw, and that exception is caught there.
            viewHolder.getDetailText().setTag(R.id.game_id, gameId);
            viewHolder.getDetailText().setTag(R.id.is_h5, couponInfo.isH5());
            viewHolder.getDetailText().setOnClickListener(viewHolder);
            bindDetailText(viewHolder, gameHintText, ResourceUtil.getColor(R.color.d_gray_1));
        } else {
            viewHolder.getDetailText().setOnClickListener(null);
            viewHolder.getDetailText().setTag(null);
            bindDetailText(viewHolder, couponInfo.getDetail(), ResourceUtil.getColor(R.color.d_gray_2));
        }
    }

    public final void bindDetailOnly(CouponViewHolder viewHolder, CouponInfo couponInfo) {
        bindDetailText(viewHolder, couponInfo.getDetail(), ResourceUtil.getColor(R.color.d_gray_2));
        viewHolder.getDetailText().setTag(null);
        viewHolder.getDetailText().setOnClickListener(null);

    }

    /**
     * "12" gives 12, and "12," also gives 12 because split drops trailing empty strings. "12,34"
     * gives 0 because there are two entries, a blank string gives 0, and "abc" gives 0 after the
     * parse exception is caught. A result of 0 means no link, and a null gameIds string throws
     * NullPointerException.
     */
    public final int parseGameId(@NonNull CouponInfo couponInfo) {
        String gameIdText = couponInfo.getGameIds();
        String[] gameIds = gameIdText.split(",");
        if (gameIds.length == 1) {
            String game1 = gameIds[0];
            if (!StringUtils2.isBlank(game1)) {
                try {
                    return Integer.parseInt(game1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * True collapses the detail and deselects the summary; false expands it and selects the
     * summary.
     */
    public final void setExpanded(CouponViewHolder viewHolder, boolean expand) {
        if (expand) {
            viewHolder.getExpandableLayout().collapse();
        } else {
            viewHolder.getExpandableLayout().expand();
        }
        viewHolder.getSummaryText().setSelected(!expand);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both store entries are written from newestTime.
        CouponTimeStore.setNewestTime(newestTime);
        CouponTimeStore.setOldestTime(newestTime);
    }


    /**
     * One instance per row. It acts as the OnClickListener for the row itself, the summary and the
     * detail text, and tells them apart by view id.
     */
    class CouponViewHolder extends BaseViewHolder implements View.OnClickListener {

        public final TextView amountText;
        public final TextView nameText;
        public final ExpandTextView detailText;
        public final TextView summaryText;
        public final ExpandableLayout expandableLayout;
        public final TextView dueTimeText;
        public final RelativeLayout statusBgLayout;
        public final TextView voucherTypeText;
        public final TextView limitStatusText;
        /**
         * Replaced on every bind and read by onClick, so a click always acts on the coupon
         * currently shown.
         */
        public CouponInfo couponInfo;
        public final ImageView usedIcon;

        public CouponViewHolder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_amount);
            limitStatusText = (TextView)itemView.findViewById(R.id.tv_limit_status);
            voucherTypeText = (TextView)itemView.findViewById(R.id.tv_voucher_type);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            dueTimeText= (TextView) itemView.findViewById(R.id.tv_due_time);
            detailText = (ExpandTextView) itemView.findViewById(R.id.tv_expand_desc_detail);
            expandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            summaryText = (TextView) itemView.findViewById(R.id.tv_desc_summary);
            statusBgLayout = (RelativeLayout) itemView.findViewById(R.id.rl_voucher_status_bg);
            usedIcon = (ImageView) itemView.findViewById(R.id.iv_used);
        }

        public void setCouponInfo(CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }

        public TextView getAmountText() {
            return amountText;
        }


        public TextView getNameText() {
            return nameText;
        }

        public ExpandTextView getDetailText() {
            return detailText;
        }

        public TextView getSummaryText() {
            return summaryText;
        }

        public ExpandableLayout getExpandableLayout() {
            return expandableLayout;
        }

        public TextView getDueTimeText() {
            return dueTimeText;
        }

        public RelativeLayout getStatusBgLayout() {
            return statusBgLayout;
        }

        public ImageView getUsedIcon() {
            return usedIcon;
        }

        public TextView getVoucherTypeText() {
            return voucherTypeText;
        }

        public TextView getLimitStatusText() {
            return limitStatusText;
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.item:
                    // This branch needs the row's root view to carry the id item. The row listener
                    // is set only for "UNUSED".
                    showDetailDialog(couponInfo);
                    break;
                case R.id.tv_desc_summary:
                    // Both isExpanded calls read the state from before the toggle. If the detail
                    // is expanded, showDetail becomes false and setExpanded(true) collapses it;
                    // the next bind then passes !false and keeps it collapsed, so the stored flag
                    // and the view stay in step.
                    couponInfo.setShowDetail(!expandableLayout.isExpanded());
                    setExpanded(this, expandableLayout.isExpanded());
                    break;
                case R.id.tv_expand_desc_detail:
                    // The catch covers missing tags and any failure in navigation. H5 games open a
                    // detail page; others go through the download manager's guide. Both calls pass
                    // the same fixed source label.
                    try {
                        int gameId = (int) v.getTag(R.id.game_id);
                        boolean isH5 = (boolean) v.getTag(R.id.is_h5);
                        if(isH5){
                            NavigationUtil.getInstance().toH5Detail(context,gameId,"用户优惠券");
                        }else {
                            ServiceLocator.getService(DownloadManager2.class).couponGuideToGame(context,gameId,"用户优惠券");
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }

    /**
     * Draws the game hint in gray_1 with an underline. Its onClick is empty.
     */
    private class HintLinkSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ResourceUtil.getColor(R.color.d_gray_1));
            ds.setUnderlineText(true);
        }
    }
}
