/*
 * Binds game, service-entry and gift-package data from model objects onto list and card views.
 * Several ViewFinder entry points look up views by id and hand them to shared binders
 * (bindGameItem, bindDiscountLabel, bindServiceDetails), which skip any null view, so one method
 * fits layouts that lack some views. Most discount badges share one rule: with no limit or
 * recharge discount, the origin discount shows unless it is the string "10.0"; otherwise the limit
 * discount beats the recharge one. Icons pass through loadGameIcon2, which picks the URL by the
 * view's id, and comma-separated labels feed a GameTagAdapter that is often reused when already
 * attached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.widget.flowlayout.TagFlowLayout;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class GameCardBinder {

    /**
     * Fills the icon, the name and a half-round discount badge; any view argument may be null and
     * is then skipped. Follow-type games get the follow label and attention background instead of
     * any discount. Otherwise a non-empty limit discount wins over the recharge one: limit "" with
     * recharge "8.5" shows 8.5, and limit "7.0" with recharge "8.5" shows 7.0, both on the limit
     * background.
     */
    public static void bindDiscountLabel(Context context, GameInfo gameInfo, SimpleDraweeView icon, TextView name, TextView gameDiscount) {
        // A null game leaves every view with its previous contents.
        if (gameInfo == null) return;
        if (icon != null) {
            loadGameIcon2(context, gameInfo, icon);
        }
        if (name != null) {
            name.setText(gameInfo.getGameName());
        }
        if (gameDiscount != null) {
            if (gameInfo.isAttentionGameType()) {
                gameDiscount.setVisibility(View.VISIBLE);
                gameDiscount.setText(ResourceUtil.getString(R.string.game_label_follow));
                gameDiscount.setBackgroundResource(R.drawable.discount_attention_half_round_bg);
            } else {
                // White text is set only on this branch; the follow branch keeps whatever text
                // color the view already had.
                gameDiscount.setTextColor(Color.WHITE);
                if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())
                        && StringUtils2.isEmpty(gameInfo.getRechargeDiscount())) {
                    // The match is on the exact string, so "10" or "10.00" would still show a
                    // badge with that value.
                    if ("10.0".equals(gameInfo.getOriginDiscount())) {
                        gameDiscount.setVisibility(View.GONE);
                    } else {
                        gameDiscount.setVisibility(View.VISIBLE);
                        gameDiscount.setBackgroundResource(R.drawable.discount_half_round_bg);
                        gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
                    }
                } else {
                    gameDiscount.setVisibility(View.VISIBLE);
                    gameDiscount.setBackgroundResource(R.drawable.discount_limit_half_round_bg);
                    if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())) {
                        gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
                    } else {
                        gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
                    }
                }
            }
        }
    }

    /**
     * Turns the card's text, the struck-through origin discount and the divider white, then binds
     * through bindGameItem with no label view and no flow layout, so its tag step is skipped. The
     * views recolored here are dereferenced directly, so the layout must contain each of those
     * ids. bindGameItem only sets text, paint flags and visibility, so the colors survive the
     * binding.
     */
    public static void applyWhiteTextTheme(Context context,ViewFinder finder, GameInfo gameInfo) {
        if (gameInfo == null) return;
        SimpleDraweeView icon = (SimpleDraweeView) finder.getView(com.fenrelor.ttwj.R.id.game_icon);
        TextView name = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_name);
        TextView gameDiscount = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_discount);
        TextView gameDiscountOrigin = (TextView) finder.getView(R.id.game_discount_origin);
        TextView discountOriginNail = (TextView) finder.getView(R.id.game_discount_origin_nail);
        TextView size = (TextView) finder.getView(R.id.game_size);
        TextView type = (TextView) finder.getView(R.id.game_type);
        TextView introdce = (TextView) finder.getView(R.id.game_short_intro);
        name.setTextColor(ResourceUtil.getColor(R.color.white));
        size.setTextColor(ResourceUtil.getColor(R.color.white));
        type.setTextColor(ResourceUtil.getColor(R.color.white));
        introdce.setTextColor(ResourceUtil.getColor(R.color.white));
        discountOriginNail.setTextColor(ResourceUtil.getColor(R.color.white));
        finder.getView(R.id.divider_line).setBackgroundColor(ResourceUtil.getColor(R.color.white));
        bindGameItem(context,gameInfo,icon,name,gameDiscount,gameDiscountOrigin,discountOriginNail,size,type,null,null,introdce);
    }

    /**
     * Binds a follow-style card. gameInfo must be non-null because it is read without a check,
     * while each looked-up view may be missing. The discount badge always shows the follow label
     * on the attention background, whatever discounts the game has.
     */
    public static void bindAttentionGame(Context context, ViewFinder finder, GameInfo gameInfo) {
        SimpleDraweeView icon =  (SimpleDraweeView)finder.getView(com.fenrelor.ttwj.R.id.game_icon);
        if(icon != null){
            loadGameIcon2(context,gameInfo,icon);
        }

        TextView name = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_name);
        if (name != null) {
            name.setText(gameInfo.getGameName());
        }

        TextView discountLabel = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_discount);
        if (discountLabel != null) {
            discountLabel.setText(ResourceUtil.getString(R.string.game_label_follow));
            discountLabel.setBackgroundResource(R.drawable.discount_label_attention);
        }

        TextView introdce = (TextView) finder.getView(R.id.game_short_intro);
        if(introdce != null){
            introdce.setText(gameInfo.getGameShortIntroduction());
        }

        TextView type = (TextView) finder.getView(R.id.game_type);
        if(type != null){
            type.setText(gameInfo.getGameCategory());
        }

        TextView label =  (TextView) finder.getView(R.id.game_label);
        if(label != null){
            label.setText(gameInfo.getGameLabel());
        }

        Button attentionGame = (Button)finder.getView(R.id.attention_game);
        // The button is updated only for follow-type games; its selected state, text and color
        // track isUserBookingStatus: gray when already followed, the app color otherwise.
        if(attentionGame != null && gameInfo.isAttentionGameType()){
            if (gameInfo.isUserBookingStatus()) {
                attentionGame.setSelected(true);
                attentionGame.setText(ResourceUtil.getString(R.string.attentioned_game));
                attentionGame.setTextColor(ResourceUtil.getColor(R.color.gray_999999));
            } else {
                attentionGame.setSelected(false);
                attentionGame.setText(ResourceUtil.getString(R.string.attention_game));
                attentionGame.setTextColor(ResourceUtil.getColor(R.color.app_style_color));
            }
        }
    }

    /**
     * The null guard matters because bindGameItem reads gameInfo without checking it. Passing both
     * the label view and the flow layout lets bindGameItem choose between plain label text and tag
     * chips.
     */
    public static void bindGameItemWithTags(Context context, ViewFinder finder, GameInfo gameInfo) {
        if (gameInfo == null) {
            return;
        }
        SimpleDraweeView icon = (SimpleDraweeView) finder.getView(com.fenrelor.ttwj.R.id.game_icon);
        TextView name = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_name);
        TextView gameDiscount = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_discount);
        TextView gameDiscountOrigin = (TextView) finder.getView(R.id.game_discount_origin);
        TextView discountOriginNail = (TextView) finder.getView(R.id.game_discount_origin_nail);
        TextView size = (TextView) finder.getView(R.id.game_size);
        TextView type = (TextView) finder.getView(R.id.game_type);
        TextView label = (TextView) finder.getView(R.id.game_label);
        TagFlowLayout flowLayout = (TagFlowLayout) finder.getView(R.id.flow_view);
        TextView introdce = (TextView) finder.getView(R.id.game_short_intro);
        bindGameItem(context, gameInfo, icon, name, gameDiscount, gameDiscountOrigin, discountOriginNail, size, type, label, flowLayout, introdce);
    }

    /**
     * Shows exactly one of three views (a count line, the tag flow or the short intro) and does
     * nothing unless all three exist. Counts come first: 2 packages and 3 coupons give the
     * combined text, 2 and 0 give the package-only text, and 0 and 3 give the coupon-only text.
     * Only when both counts are zero do the labels decide between tags and intro.
     */
    public static void bindPackageCount(Context context,ViewFinder finder, GameInfo gameInfo) {
        if (gameInfo == null)return;
        TextView introdce = (TextView) finder.getView(R.id.game_short_intro);
        TextView num = (TextView) finder.getView(R.id.game_short_num);
        TagFlowLayout flowLayout = (TagFlowLayout) finder.getView(R.id.flow_view);
        if(num != null && introdce != null && flowLayout != null){
            int packageNum = gameInfo.getTotalPackage();
            int couponNum = gameInfo.getTotalCoupon();
            if(packageNum != 0 && couponNum != 0){
                introdce.setVisibility(View.GONE);
                num.setVisibility(View.VISIBLE);
                flowLayout.setVisibility(View.GONE);
                num.setText(ResourceUtil.formatString(R.string.game_card_intro_num_all,packageNum,couponNum));
            }else if(packageNum != 0){
                introdce.setVisibility(View.GONE);
                num.setVisibility(View.VISIBLE);
                flowLayout.setVisibility(View.GONE);
                num.setText(ResourceUtil.formatString(R.string.game_card_intro_num_pkg,packageNum));
            }else if(couponNum != 0){
                introdce.setVisibility(View.GONE);
                num.setVisibility(View.VISIBLE);
                flowLayout.setVisibility(View.GONE);
                num.setText(ResourceUtil.formatString(R.string.game_card_intro_num_coupon,couponNum));
            }else{
                if(!StringUtils2.isBlank(gameInfo.getGameLabel())){
                    flowLayout.setMaxLines(1);
                    String label = gameInfo.getGameLabel();

                    // Full-width commas are turned into ASCII ones, so "A，B,C" splits into three
                    // entries. Entries are not trimmed, so "A, B" keeps the space in " B".
                    if(label.contains("，")){
                        label = label.replace("，",",");
                    }
                    String labelArray[] = label.split(",");

                    // Tags need at least three entries; "RPG,Action" has two and shows the intro
                    // instead.
                    if(labelArray.length >= 3){
                        // Any adapter already on the layout is assumed to be a GameTagAdapter. It
                        // is refreshed in place with setData and notifyDataChanged rather than
                        // replaced.
                        GameTagAdapter tagAdapter = (GameTagAdapter)flowLayout.getAdapter();
                        if(tagAdapter == null) {
                            flowLayout.setAdapter(new GameTagAdapter(context, labelArray));
                        }else{
                            tagAdapter.setData(labelArray);
                            tagAdapter.notifyDataChanged();
                        }
                        introdce.setVisibility(View.GONE);
                        num.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.VISIBLE);
                    }else{
                        introdce.setText(gameInfo.getGameShortIntroduction());
                        introdce.setVisibility(View.VISIBLE);
                        num.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.GONE);
                    }
                }else{
                    introdce.setText(gameInfo.getGameShortIntroduction());
                    introdce.setVisibility(View.VISIBLE);
                    num.setVisibility(View.GONE);
                    flowLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * findGameIcon accepts layouts that hold only the small or big icon, and loadGameIcon2 then
     * picks the matching URL size. bindDiscountLabel handles a null gameInfo and a null icon.
     */
    public static void bindIconNameDiscount(Context context, ViewFinder finder, GameInfo gameInfo) {
        SimpleDraweeView icon = findGameIcon(finder);
        TextView name = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_name);
        TextView gameDiscount = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_discount);
        bindDiscountLabel(context, gameInfo, icon, name, gameDiscount);
    }

    /**
     * The origin-discount argument here is the nail view, game_discount_origin_nail, not
     * game_discount_origin.
     */
    public static void bindServiceItem(Context context, ViewFinder finder, GameServiceInfo serviceInfo) {
        SimpleDraweeView icon = (SimpleDraweeView) finder.getView(com.fenrelor.ttwj.R.id.game_icon);
        TextView gameName = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_name);
        TextView gameDiscount = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_discount);
        TextView originDiscount = (TextView) finder.getView(R.id.game_discount_origin_nail);
        TextView day = (TextView) finder.getView(R.id.tv_service_day);
        TextView time = (TextView) finder.getView(R.id.tv_service_time);
        bindServiceDetails(context, serviceInfo, icon, gameName, gameDiscount, originDiscount, day, time);
    }

    /**
     * Follows the same layout-tolerant pattern as bindGameItem, for a GameServiceInfo: every view
     * may be null, the icon always uses the single getIconUrl address, and day and time are both
     * formatted from the same service time value. A null serviceInfo leaves the views untouched.
     */
    public static void bindServiceDetails(Context context, GameServiceInfo serviceInfo, SimpleDraweeView icon, TextView gameName, TextView gameDiscount, TextView originDiscount, TextView day, TextView time) {
        if (serviceInfo == null) return;
        if (icon != null) {
            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, serviceInfo.getIconUrl(), icon);
        }
        if (gameName != null) {
            gameName.setText(serviceInfo.getGameName());
        }
        if (gameDiscount != null) {
            if (StringUtils2.isEmpty(serviceInfo.getLimitDiscount())
                    && StringUtils2.isEmpty(serviceInfo.getRechargeDiscount())) {
                if (originDiscount != null) {
                    originDiscount.setVisibility(View.GONE);
                }
                // With no limit or recharge discount, the badge text is still written even when
                // the badge is hidden, so it holds the origin value; "10.0" matches only that
                // exact string.
                if ("10.0".equals(serviceInfo.getOriginDiscount())) {
                    gameDiscount.setVisibility(View.GONE);
                } else {
                    gameDiscount.setVisibility(View.VISIBLE);
                    gameDiscount.setBackgroundResource(R.drawable.discount_bg);
                }
                gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, serviceInfo.getOriginDiscount()));
            } else {
                if (originDiscount != null) {
                    originDiscount.setVisibility(View.VISIBLE);
                    // Paint.setFlags replaces all paint flags, so strike-through plus
                    // anti-aliasing become the only flags on this view's paint.
                    originDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    originDiscount.setText(ResourceUtil.formatString(R.string.game_discount, serviceInfo.getOriginDiscount()));
                }
                gameDiscount.setVisibility(View.VISIBLE);
                gameDiscount.setBackgroundResource(R.drawable.discount_time_limit_bg);
                // Reaching this branch means at least one of limit and recharge is non-empty. So
                // an empty limit implies a non-empty recharge value, and the badge never shows an
                // empty value from that pair.
                if (StringUtils2.isEmpty(serviceInfo.getLimitDiscount())) {
                    gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, serviceInfo.getRechargeDiscount()));
                } else {
                    gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, serviceInfo.getLimitDiscount()));
                }
            }
        }
        if (day != null) {
            day.setText(TimeUtil.formatServiceDay(Long.valueOf(serviceInfo.getGameServiceTime())));
        }
        if (time != null) {
            time.setText(TimeUtil.formatServiceTime(Long.valueOf(serviceInfo.getGameServiceTime())));
        }
    }

    /**
     * Binds a detail card only when gameInfo, finder and context are all non-null; otherwise
     * nothing changes. It fills the icon, name, first category and a discount badge on the
     * time-limit background. The struck-through nail view is hidden when there is no limit or
     * recharge discount and left as it is otherwise.
     */
    public static void bindGameCardDetails(Context context, ViewFinder finder, GameInfo gameInfo) {
        if (gameInfo != null && finder != null && context != null) {
            SimpleDraweeView icon = (SimpleDraweeView) finder.getView(com.fenrelor.ttwj.R.id.game_icon);
            if (icon != null) {
                loadGameIcon2(context, gameInfo, icon);
            }
            TextView name = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_name);
            if (name != null) {
                name.setText(gameInfo.getGameName());
            }
            TextView type = (TextView) finder.getView(R.id.game_type);
            // TextUtils.isEmpty covers null, so split never runs on null. Only the first comma
            // entry is shown, e.g. "RPG,Action" gives "RPG".
            if (type != null && !TextUtils.isEmpty(gameInfo.getGameCategory())) {
                type.setText(gameInfo.getGameCategory().split(",")[0]);
            }

            TextView gameDiscount = (TextView) finder.getView(com.fenrelor.ttwj.R.id.game_discount);
            TextView discountOriginNail = (TextView) finder.getView(R.id.game_discount_origin_nail);

            if (gameDiscount != null) {
                if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())
                        && StringUtils2.isEmpty(gameInfo.getRechargeDiscount())) {
                    if (discountOriginNail != null) {
                        discountOriginNail.setVisibility(View.GONE);
                    }
                    if ("10.0".equals(gameInfo.getOriginDiscount())) {
                        gameDiscount.setVisibility(View.GONE);
                    } else {
                        gameDiscount.setVisibility(View.VISIBLE);
                        gameDiscount.setBackgroundResource(R.drawable.discount_bg);
                    }
                    gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
                } else {
                    gameDiscount.setVisibility(View.VISIBLE);
                    gameDiscount.setBackgroundResource(R.drawable.discount_time_limit_bg);
                    if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())) {
                        gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
                    } else {
                        gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
                    }
                }
            }
        }
    }

    /**
     * Central binder shared by several entry points. gameInfo must be non-null since it is read
     * directly, while every view may be null. It fills the icon, name, discount badge, size,
     * category and intro. Then, when a label view is given, it decides between plain label text
     * and tag chips in the flow layout.
     */
    public static void bindGameItem(Context context,
                          GameInfo gameInfo,
                          SimpleDraweeView icon,
                          TextView name,
                          TextView gameDiscount,
                          TextView gameDiscountOrigin,
                                TextView discountOriginNail,
                                TextView gameSize,
                                TextView gameType,
                                TextView gameLabel,
                                TagFlowLayout flowLayout,
                                TextView introdce
    ){
        if (icon != null) {
            loadGameIcon2(context, gameInfo, icon);
        }
        if (name != null) {
            name.setText(gameInfo.getGameName());
        }
        if (gameDiscount != null) {
            // Both origin views are hidden unless a limit or recharge discount exists. In that
            // case both show the origin discount struck through: the plain view uses the
            // game_discount_origin format and the nail view uses game_discount.
            if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())
                    && StringUtils2.isEmpty(gameInfo.getRechargeDiscount())) {
                if (gameDiscountOrigin != null) {
                    gameDiscountOrigin.setVisibility(View.GONE);
                }
                if (discountOriginNail != null) {
                    discountOriginNail.setVisibility(View.GONE);
                }
                if ("10.0".equals(gameInfo.getOriginDiscount())) {
                    gameDiscount.setVisibility(View.GONE);
                } else {
                    gameDiscount.setVisibility(View.VISIBLE);
                    gameDiscount.setBackgroundResource(R.drawable.discount_bg);
                }
                gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
            } else {
                if (gameDiscountOrigin != null) {
                    gameDiscountOrigin.setVisibility(View.VISIBLE);
                    gameDiscountOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    gameDiscountOrigin.setText(ResourceUtil.formatString(R.string.game_discount_origin, gameInfo.getOriginDiscount()));
                }
                if (discountOriginNail != null) {
                    discountOriginNail.setVisibility(View.VISIBLE);
                    discountOriginNail.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    discountOriginNail.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
                }
                gameDiscount.setVisibility(View.VISIBLE);
                gameDiscount.setBackgroundResource(R.drawable.discount_bg);
                // At least one of limit and recharge is non-empty here, so an empty limit means
                // the recharge value is shown; a non-empty limit always wins.
                if (StringUtils2.isEmpty(gameInfo.getLimitDiscount())) {
                    gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
                } else {
                    gameDiscount.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
                }
            }
        }
        if (gameSize != null) {
            // Only the exact string "0" becomes the literal text H5; any other value, including
            // "", goes through the game_size format.
            if ("0".equals(gameInfo.getGameSize())) {
                gameSize.setText("H5");
            } else {
                gameSize.setText(ResourceUtil.formatString(R.string.game_size, gameInfo.getGameSize()));
            }
        }
        if (gameType != null) {
            gameType.setText(gameInfo.getGameCategory());
        }

        if(introdce != null) {
            introdce.setText(gameInfo.getGameShortIntroduction());
        }

        // The label and tag step runs only when a label view is given; a flow layout passed
        // without one is never touched.
        if (gameLabel != null) {
            // The raw label is written first, so when tags are shown the hidden label view still
            // holds the unsplit string.
            gameLabel.setText(gameInfo.getGameLabel());
            if (flowLayout != null) {
                flowLayout.setMaxLines(1);
                String label = gameInfo.getGameLabel();
                // An empty label shows the intro and the label and hides the flow. The return only
                // skips the split, since nothing follows this block.
                if(StringUtils2.isEmpty(label)){
                    if(introdce != null) {
                        introdce.setVisibility(View.VISIBLE);
                    }
                    gameLabel.setVisibility(View.VISIBLE);
                    flowLayout.setVisibility(View.GONE);
                    return;
                }
                if (label.contains("，")) {
                    label = label.replace("，", ",");
                }

                String labelArray[] = label.split(",");

                // More than two entries switches to tags, the same threshold as the three-or-more
                // test in bindPackageCount. "A，B,C" gives three entries and shows the flow with
                // label and intro hidden, while "A,B" keeps the plain label and intro.
                if (labelArray.length > 2) {
                    if(introdce != null) {
                        introdce.setVisibility(View.GONE);
                    }
                    gameLabel.setVisibility(View.GONE);
                    flowLayout.setVisibility(View.VISIBLE);

                    GameTagAdapter tagAdapter = (GameTagAdapter) flowLayout.getAdapter();
                    if (tagAdapter == null) {
                        flowLayout.setAdapter(new GameTagAdapter(context, labelArray));
                    } else {
                        tagAdapter.setData(labelArray);
                        tagAdapter.notifyDataChanged();
                    }
                } else {
                    if(introdce != null) {
                        introdce.setVisibility(View.VISIBLE);
                    }
                    gameLabel.setVisibility(View.VISIBLE);
                    flowLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows every comma entry as a tag with no minimum count, and hides the layout for a null or
     * empty label. A new adapter is built with extra settings; a reused one only has setData and
     * notifyDataChanged called on it.
     */
    public static void bindTagLayout(Context context, String gameLabel, TagFlowLayout flowLayout){
        if (flowLayout != null) {
            flowLayout.setMaxLines(1);
            if (!StringUtils2.isEmpty(gameLabel)) {
                String label = gameLabel;
                if (label.contains("，")) {
                    label = label.replace("，", ",");
                }
                String labelArray[] = label.split(",");
                flowLayout.setVisibility(View.VISIBLE);
                GameTagAdapter tagAdapter = (GameTagAdapter) flowLayout.getAdapter();
                if(tagAdapter == null){
                    flowLayout.setAdapter(new GameTagAdapter(context, labelArray, 5, 0, ResourceUtil.getColor(R.color.gray_999999)));
                } else{
                    tagAdapter.setData(labelArray);
                    tagAdapter.notifyDataChanged();
                }
            } else {
                flowLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns remaining and total package counts into a status word shown through the
     * game_detail_info_game_package_num_v2 format. A total of zero or less is checked first, then
     * zero remaining, then a ratio above 0.3. For example, 4 of 10 gives 0.4 and "充足", while 3 of
     * 10 gives exactly 0.3 and "紧张" because the test is strict.
     */
    public static void bindPackageProgress(TextView tv, int packageRemain, int packageTotal) {
        String res;

        if (packageTotal <= 0)
            res = "无礼包";
        else if (packageRemain == 0)
            res = "已领完";
        else {
            // The float casts avoid integer division, which would give 0 for every remaining count
            // below the total.
            float progress = (float) packageRemain / (float) packageTotal;
            if (progress > 0.3f)
                res = "充足";
            else
                res = "紧张";
        }

        tv.setText(ResourceUtil.formatString(R.string.game_detail_info_game_package_num_v2, res));
    }

    /**
     * A color of 0 turns off the colored spans, so only plain text is set.
     */
    public static void bindGiftPkgExpiry(TextView tv, GiftPkgInfo giftPkgInfo) {
        bindGiftPkgExpiryColored(tv, giftPkgInfo, 0);
    }

    /**
     * colorId goes straight into ForegroundColorSpan, which takes a color value, and 0 disables
     * the spans. A null package leaves the view untouched.
     */
    public static void bindGiftPkgExpiryColored(TextView tv, GiftPkgInfo giftPkgInfo, int colorId) {
        if (giftPkgInfo == null)
            return;

        String remainPercent = StringUtils2.formatPercent(giftPkgInfo.getPackageRemain(), giftPkgInfo.getPackageTotal());
        // Sold-out detection compares the formatted text, so it depends on formatPercent returning
        // exactly "0%" when nothing remains.
        if ("0%".equals(remainPercent)) {
            tv.setText("已领完");
        } else {
            String expireStr = giftPkgInfo.getExpTime();
            // expTime is read as seconds and turned into milliseconds, e.g. "120" becomes 120000.
            // Long.parseLong throws NumberFormatException for null or non-numeric text.
            long expireTime = Long.parseLong(expireStr) * 1000L;
            long remianTime = expireTime - System.currentTimeMillis();
            if (remianTime > 0) {
                // 24*60*60*1000 is 86,400,000 ms, one day, and fits in an int. With 365 or more
                // whole days left, e.g. 400, the countdown is replaced by the fixed "领完即止" text;
                // with 10 days left, TimeUtil.formatRemaining supplies the time text.
                if (remianTime / (24 * 60 * 60 * 1000) >= 365) {
                    String str = String.format(Locale.CHINA, "剩余%s  %s", remainPercent, "领完即止");
                    SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                    if (colorId != 0) {
                        // The span covers the first occurrence of the percent text, which directly
                        // follows the leading "剩余".
                        ssb.setSpan(new ForegroundColorSpan(colorId), str.indexOf(remainPercent), str.indexOf(remainPercent) + remainPercent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    tv.setText(ssb);
                } else {
                    String timeString = TimeUtil.formatRemaining(remianTime);
                    String str = String.format(Locale.CHINA, "剩余%s  剩余%s", remainPercent, timeString);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(str);
                    if (colorId != 0) {
                        ssb.setSpan(new ForegroundColorSpan(colorId), str.indexOf(remainPercent), str.indexOf(remainPercent) + remainPercent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        // The time span is also placed by indexOf, at the first place the
                        // formatted time text occurs in the string.
                        ssb.setSpan(new ForegroundColorSpan(colorId), str.indexOf(timeString), str.indexOf(timeString) + timeString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    tv.setText(ssb);
                }
            } else {
                // Zero or negative remaining time means the expiry has been reached, so the
                // expired text is shown.
                tv.setText("已过期");
            }
        }
    }

    /**
     * Unlike the other discount binders, this checks the recharge discount before the limit one,
     * then the origin. Only the first non-empty value is consulted: recharge "10.0" with limit
     * "6.5" hides both views rather than falling back to 6.5, while recharge "" with limit "6.5"
     * shows 6.5. INVISIBLE keeps the views' space in the layout. Any null argument leaves
     * everything unchanged.
     */
    public static void bindRechargeDiscount(TextView tv, TextView tvDiscount, GameInfo gameInfo) {
        if (gameInfo == null || tv == null || tvDiscount == null)
            return;

        if (!StringUtils2.isEmpty(gameInfo.getRechargeDiscount())) {
            if (!"10.0".equals(gameInfo.getRechargeDiscount())) {
                tv.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getRechargeDiscount()));
                tv.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.INVISIBLE);
                tvDiscount.setVisibility(View.INVISIBLE);
            }
        } else if (!StringUtils2.isEmpty(gameInfo.getLimitDiscount())) {
            if (!"10.0".equals(gameInfo.getLimitDiscount())) {
                tv.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getLimitDiscount()));
                tv.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.INVISIBLE);
                tvDiscount.setVisibility(View.INVISIBLE);
            }
        } else {
            if (!"10.0".equals(gameInfo.getOriginDiscount())) {
                tv.setText(ResourceUtil.formatString(R.string.game_discount, gameInfo.getOriginDiscount()));
                tv.setVisibility(View.VISIBLE);
                tvDiscount.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.INVISIBLE);
                tvDiscount.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Picks the icon URL by the view's id: game_icon uses the normal URL, game_icon_big the big
     * one and game_icon_small the small one; any other id loads nothing. gameInfo is read without
     * a null check when an id matches.
     */
    public static void loadGameIcon2(Context context, GameInfo gameInfo, SimpleDraweeView view){
        int id = view.getId();
        if (id == com.fenrelor.ttwj.R.id.game_icon) {
            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, gameInfo.getIconUrl(), view);
        } else if (id == R.id.game_icon_big) {
            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, gameInfo.getIconUrlBig(), view);
        } else if (id == com.fenrelor.ttwj.R.id.game_icon_small) {
            ServiceLocator.get(ImageLoader.class).loadGameIcon(context, gameInfo.getIconUrlSmall(), view);
        }
    }


    /**
     * 多个ImageView情况下找到游戏图标对象
     */
    public static SimpleDraweeView findGameIcon(ViewFinder finder) {
        // Lookup order is normal, then small, then big. The first view found wins, and null comes
        // back when none exist, which bindDiscountLabel tolerates.
        SimpleDraweeView icon = (SimpleDraweeView) finder.getView(com.fenrelor.ttwj.R.id.game_icon);
        if (icon == null) {
            icon = (SimpleDraweeView) finder.getView(com.fenrelor.ttwj.R.id.game_icon_small);
        }
        if (icon == null) {
            icon = (SimpleDraweeView) finder.getView(R.id.game_icon_big);
        }
        return icon;
    }

    /**
     * Splits only on ASCII commas, without the full-width replacement used elsewhere, and keeps at
     * most the first three entries ("A,B,C,D" gives A, B, C). It always attaches a new adapter
     * with a 5 dp value converted to pixels and the given color resource. Null or empty tags leave
     * the layout as it is, neither hidden nor cleared.
     */
    public static void bindTagFlow(Context context, TagFlowLayout flowLayout, String tags, @ColorRes int textColoredId) {
        List<String> list = new ArrayList<>();

        if (!StringUtils2.isEmpty(tags)) {
            list.addAll(Arrays.asList(tags.split(",")));
        }

        if (!list.isEmpty()) {
            if (list.size() > 3) {
                list = list.subList(0, 3);
            }

            flowLayout.setAdapter(new GameTagAdapter(context, list, UiUtils.dpToPx(context, 5.0F), textColoredId, false));
            flowLayout.setMaxLines(1);
        }
    }

    /**
     * Each comma entry becomes one row of the game_detail_quan layout, all sharing the same click
     * listener; e.g. "a,b" gives two rows. Null or empty text leaves the list unchanged.
     */
    public static void bindQuanList(NestFullListView lvQuan, String quans, View.OnClickListener clickListener) {
        if (quans != null && !quans.isEmpty()) {
            lvQuan.setAdapter(new StringListAdapter(R.layout.game_detail_quan, Arrays.asList(quans.split(",")), clickListener));
        }
    }


}
