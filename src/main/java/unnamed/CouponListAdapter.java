/*
 * Binds coupon rows in a recycler list. Each row shows the amount, the minimum-spend text, the
 * name, a summary that toggles an expandable detail section, and an optional gain button.
 * onBindViewHolder fills the row, and bindLinkText then decides whether the detail area shows the
 * coupon's detail text or a clickable game link. The view holder stores the bound CouponInfo and
 * is the click listener for the summary, the gain button and the detail view. The spannable
 * builders and spans in the adapter's fields are created on the first bind and refilled on every
 * later bind, so all rows share them.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.ExpandTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CouponListAdapter extends BaseRecyclerAdapter<CouponInfo, CouponListAdapter.CouponViewHolder> {

    /**
     * Called only from the gain button's click, and only while actInfo reports the activity as
     * splitable; the callback it receives is built around the clicked view holder.
     */
    public interface OnCouponGainListener {
        void onCouponDetachGain(CouponInfo couponInfo, ResultCallback5 callback);
    }

    /**
     * Passed to the navigation calls made when a linked detail view is tapped.
     */
    public Context context;

    public OnCouponGainListener listener;

    /**
     * isSplitable decides whether rows show the gain button at all; isH5 is stored on linked
     * detail views to choose the navigation target.
     */
    public CouponActInfo actInfo;

    public CouponListAdapter(Context context, OnCouponGainListener listener, CouponActInfo actInfo) {
        this.context = context;
        this.listener = listener;
        this.actInfo = actInfo;
    }

    @Override @NonNull public CouponViewHolder onCreateViewHolder(
            @NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {

        View itemView = layoutInflater.inflate(R.layout.item_coupon_nail, viewGroup, false);
        return new CouponViewHolder(itemView);
    }

    /**
     * Reused for every row's amount; filled again on each bind instead of being allocated per row.
     */
    public SpannableStringBuilder amountText;

    public AbsoluteSizeSpan amountSpan;

    public SpannableStringBuilder linkText;

    public LinkSpan linkSpan;

    @Override public void onBindViewHolder(@NonNull CouponViewHolder couponViewHolder,
            @NonNull CouponInfo data) {

        // Must come first: the holder's click handlers read this coupon, so a recycled holder has
        // to point at the row it now shows.
        couponViewHolder.setCouponInfo(data);
        // The flag is negated here. On click, the stored value is the negation of the value passed.
        updateExpandState(couponViewHolder, !data.isShowDetail());

        // The amount is divided by 100 to get whole yuan. Examples: 50 gives 0.5 → "0.5"; 100
        // gives "1"; 250 gives 2.5, which rounds to "3".
        long amount = data.getAmount();
        String amountHint;
        // 不超过1元且非整元时保留一位小数，否则取整
        if (amount > 100 || amount % 100 == 0) {
            amountHint = Math.round(amount / 100f) + "";
        } else {
            amountHint = Math.round(amount / 100f * 10) / 10f + "";
        }
        if (amountText == null) {
            amountText = new SpannableStringBuilder(
                    ResourceUtil.formatString(R.string.rmb_price_hint, amountHint)
            );
            amountSpan = new AbsoluteSizeSpan(
                    ResourceUtil.getDimensionPixelSize(R.dimen.text_size_t5));
        } else {
            amountText.clear();
            amountText.append(ResourceUtil.formatString(R.string.rmb_price_hint, amountHint));
        }
        // Only the first character of the formatted amount gets the absolute text size; the rest
        // keeps the view's own size.
        amountText.setSpan(amountSpan, 0, 1, 0);
        couponViewHolder.setText(R.id.tv_amount, amountText);

        long limitAmount = data.getLimitAmount();
        // A limit of 0 means no minimum spend and shows the unlimited hint; any other value is
        // formatted as money in the limit hint.
        if (limitAmount == 0) {
            couponViewHolder.setText(R.id.tv_limit_status,
                    ResourceUtil.getString(R.string.coupon_unlimited_hint));
        } else {
            couponViewHolder.setText(R.id.tv_limit_status,
                    ResourceUtil.formatString(R.string.coupon_limit_hint,
                            StringUtils2.formatMoney(limitAmount)));
        }
        couponViewHolder.setText(R.id.tv_name, data.getName());

        // Both branches of bindLinkText call bindDetailText on this same view, so this text is
        // replaced within the same bind.
        couponViewHolder.setText(R.id.tv_expand_desc_detail, data.getDetail());
        couponViewHolder.setText(R.id.tv_desc_summary, data.getSummary());
        // Tapping the summary toggles the expandable section through the holder's onClick.
        couponViewHolder.setOnClickListener(R.id.tv_desc_summary, couponViewHolder);
        bindLinkText(couponViewHolder, data);

        // Non-splitable activities hide the button and drop its listener, so a recycled row cannot
        // keep a stale click target.
        if (actInfo.isSplitable()) {
            couponViewHolder.setVisible(R.id.game_pkg_get, true);
            if (data.isGained()) {
                couponViewHolder.setText(R.id.game_pkg_get,
                        ResourceUtil.getString(R.string.coupon_status_gained));
                couponViewHolder.setSelected(R.id.game_pkg_get, true);
                // A gained coupon keeps the button visible and selected but removes its listener,
                // so taps do nothing.
                couponViewHolder.setOnClickListener(R.id.game_pkg_get, null);
            } else {
                couponViewHolder.setText(R.id.game_pkg_get,
                        ResourceUtil.getString(R.string.coupon_status_go_gain));
                couponViewHolder.setSelected(R.id.game_pkg_get, false);
                couponViewHolder.setOnClickListener(R.id.game_pkg_get, couponViewHolder);
            }
        } else {
            couponViewHolder.setVisible(R.id.game_pkg_get, false);
            couponViewHolder.setOnClickListener(R.id.game_pkg_get, null);
        }
    }

    /**
     * Uses the detail view as either a game link or plain detail text. A nonzero game id gives the
     * link text with a span, a link movement method, tags for the id and the H5 flag, and the
     * holder as click listener. An id of 0 removes the listener and shows the coupon detail in a
     * different gray.
     */
    public final void bindLinkText(@NonNull CouponViewHolder couponViewHolder, @NonNull CouponInfo couponInfo) {
        int gameId = parseGameId(couponInfo);
        String hint = ResourceUtil.getString(R.string.coupon_game_type_link_hint);
        if (linkText == null || linkSpan == null) {
            linkText = new SpannableStringBuilder(hint);
            linkSpan = new LinkSpan();
        } else {
            linkText.clear();
            linkText.append(hint);
        }
        // The span covers the whole hint string, so the entire text is drawn as a link.
        linkText.setSpan(linkSpan, 0, linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ExpandTextView expandTextView = (ExpandTextView) couponViewHolder.getView(R.id.tv_expand_desc_detail);
        if (gameId != 0) {
            expandTextView.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            expandTextView.setTag(R.id.game_id, gameId);
            expandTextView.setTag(R.id.is_h5, actInfo.isH5());
            expandTextView.setOnClickListener(couponViewHolder);
            bindDetailText(expandTextView, linkText, ResourceUtil.getColor(R.color.d_gray_1));
        } else {
            expandTextView.setOnClickListener(null);
            expandTextView.setTag(null);
            bindDetailText(expandTextView, couponInfo.getDetail(), ResourceUtil.getColor(R.color.d_gray_2));
        }
    }

    /**
     * Returns a game id only when the comma-separated list holds exactly one non-blank integer.
     * "12" → 12, "12," → 12 (split drops trailing empty pieces), "12,34" → 0, "abc" → 0 after
     * printing the exception, and null → 0.
     */
    public final int parseGameId(@NonNull CouponInfo couponInfo) {
        int gameId = 0;
        if (couponInfo.getGameIds() != null) {
            String[] gameIds = couponInfo.getGameIds().split(",");
            if (gameIds.length == 1) {
                String gameIdStr = gameIds[0];
                if (!StringUtils2.isBlank(gameIdStr)) {
                    try {
                        gameId = Integer.parseInt(gameIdStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return gameId;
    }

    public final void bindDetailText(ExpandTextView expandTextView, CharSequence text, int textColor) {
        expandTextView.setText(text);
        expandTextView.setTextColor(textColor);
        // Called for both the link and the plain detail text, so neither form shows the widget's
        // "more" affordance.
        expandTextView.setHideMore(true);
    }

    /**
     * A true expandState collapses the section and deselects the summary. A false one expands it
     * and selects the summary, so the summary's selected state tracks the expanded state.
     */
    public final void updateExpandState(BaseViewHolder couponViewHolder, boolean expandState) {
        ExpandableLayout expandableLayout = (ExpandableLayout) couponViewHolder.getView(R.id.expandable_layout);
        if (expandState) {
            expandableLayout.collapse();
        } else {
            expandableLayout.expand();
        }
        couponViewHolder.setSelected(R.id.tv_desc_summary, !expandState);
    }

    /**
     * Holds the coupon last bound to it, set through setCouponInfo in onBindViewHolder, and
     * dispatches clicks by view id.
     */
    class CouponViewHolder extends BaseViewHolder implements View.OnClickListener {

        public CouponInfo couponInfo;

        public CouponViewHolder(View itemView) {
            super(itemView);

        }

        @Override public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_desc_summary:
                    // The current expanded state is passed as the expand state, and its negation is
                    // stored as showDetail, so the row stays the same after rebinding.
                    boolean expandState = ((ExpandableLayout) getView(R.id.expandable_layout)).isExpanded();
                    couponInfo.setShowDetail(!expandState);
                    updateExpandState(this, expandState);
                    break;

                case R.id.game_pkg_get:
                    CouponGainCallback infoResultCallback =
                            new CouponGainCallback(CouponViewHolder.this, this);
                    // Checks isSplitable again at click time, so the listener is reached only for
                    // splitable activities.
                    if (actInfo.isSplitable()) {
                        listener.onCouponDetachGain(couponInfo, infoResultCallback);
                    }
                    break;

                case R.id.tv_expand_desc_detail:
                    try {
                        // These tags exist only when bindLinkText took the linked branch. A
                        // missing tag fails the cast, and that exception, like any thrown by
                        // navigation, is caught and printed.
                        int gameId = (int) v.getTag(R.id.game_id);
                        boolean isH5 = (boolean) v.getTag(R.id.is_h5);
                        if (isH5) {
                            NavigationUtil.getInstance()
                                    .toH5Detail(context, gameId, "发现-优惠券");
                        } else {
                            ServiceLocator.get(DownloadManager2.class)
                                    .couponGuideToGame(context, gameId, "发现-优惠券");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        public void setCouponInfo(CouponInfo couponInfo) {
            this.couponInfo = couponInfo;
        }
    }

    /**
     * Only styles the link in gray with an underline. Its own onClick is empty, so the response to
     * a tap comes from the detail view's click listener set in bindLinkText.
     */
    private class LinkSpan extends ClickableSpan {

        @Override public void onClick(View widget) {

        }

        @Override public void updateDrawState(TextPaint ds) {
            ds.setColor(ResourceUtil.getColor(R.color.d_gray_1));
            ds.setUnderlineText(true);
        }
    }
}
