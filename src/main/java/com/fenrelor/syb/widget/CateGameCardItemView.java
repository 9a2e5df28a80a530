package com.fenrelor.syb.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

import unnamed.ImageLoader;
import unnamed.ServiceLocator;
import unnamed.UiUtils;

/**
 * One game slot of a category label card: the game's icon over its name; a tap opens the game's
 * detail. An empty slot stays in place (invisible), or collapses when asked to.
 */
public class CateGameCardItemView extends LinearLayout implements View.OnClickListener {
    public final SimpleDraweeView iconView;
    public final TextView nameView;
    public GameInfo gameInfo;
    /** Source page name reported with the detail page. */
    public String eventName = "分类";

    public CateGameCardItemView(Context context) {
        this(context, null);
    }

    public CateGameCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int iconSize = UiUtils.dipToPx(context, 56f);
        iconView = new SimpleDraweeView(context);
        iconView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(UiUtils.dipToPx(context, 12f)));
        addView(iconView, new LayoutParams(iconSize, iconSize));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = UiUtils.dipToPx(context, 6f);
        addView(nameView, lp);
        setOnClickListener(this);
    }

    /**
     * @param gameInfo  the game, or null for an empty slot
     * @param collapse  whether an empty slot is removed from the layout instead of left blank
     */
    public void bindGameInfo(GameInfo gameInfo, boolean collapse) {
        this.gameInfo = gameInfo;
        if (gameInfo == null) {
            setVisibility(collapse ? GONE : INVISIBLE);
            return;
        }
        setVisibility(VISIBLE);
        nameView.setText(gameInfo.getGameName());
        ServiceLocator.get(ImageLoader.class).loadGameIcon(getContext(), gameInfo.getIconUrl(), iconView);
    }

    @Override
    public void onClick(View v) {
        if (gameInfo != null) {
            NavigationUtil.getInstance().toGameDetailInfo(getContext(), gameInfo.getGameId(), gameInfo, eventName);
        }
    }
}
