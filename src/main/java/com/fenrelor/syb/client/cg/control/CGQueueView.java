/*
 * A floating view shared by the queue stage, the playing stage and the "your turn" stage of a
 * cloud game. The caller picks the stage text with setQueuingHint, setPlaying or
 * setQueuingItIsTime, and sets the game icon with setGameData. A click on the view passes the
 * stored game id to the callback, but only once both the id and the callback are set.
 */
package com.fenrelor.syb.client.cg.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;

import unnamed.ClickBinder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader;
import unnamed.IntValueCallback;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;

/**
 * 排队/游戏/刚刚好 三个阶段共用的悬浮窗
 */
public final class CGQueueView extends FrameLayout {
    public final View root;
    public Integer gameId;
    public String orderId;

    public IntValueCallback callBack;

    public CGQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true, so the layout's views sit inside this FrameLayout and
        // root is the view returned by inflate.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.cg_queue_view, this, true);
        root = view;
        // Clicks before setGameData or setPlaying supply a game id, or before setCallBack, do
        // nothing.
        ClickBinder.onClick(root, () -> {
            if (gameId != null && callBack != null) {
                callBack.onValue(gameId);
            }
        });
    }

    public CGQueueView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bits in mask mark which arguments take their default: bit 2 replaces attrs with null and
        // bit 4 replaces defStyleAttr with 0. For mask 6, both are replaced.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CGQueueView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and uses defStyleAttr 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    public CGQueueView(Context context) {
        // Mask 6 uses null attributes and defStyleAttr 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public final Integer getGameId() {
        return this.gameId;
    }

    public final void setGameId(Integer value) {
        this.gameId = value;
    }

    public final void setOrderId(String value) {
        this.orderId = value;
    }

    public final IntValueCallback getCallBack() {
        return this.callBack;
    }

    public final void setCallBack(IntValueCallback value) {
        this.callBack = value;
    }

    public final void setGameData(int gameId, String gameIconUrl) {
        // Also sets the id that clicks pass to the callback.
        this.gameId = gameId;
        ServiceLocator.get(ImageLoader.class).loadGameIcon(this.getContext(), gameIconUrl,
                (SimpleDraweeView) root.findViewById(R.id.game_icon));
    }

    public final void setQueuingHint(int rank) {
        // A rank of 0 or less shows the fixed hint with no number. A positive rank, for example 3,
        // is put into the formatted rank hint.
        if (rank <= 0) {
            TextView queuing_hint = (TextView) root.findViewById(R.id.queuing_hint);
            queuing_hint.setText(ResourceUtil.getString(R.string.cg_queue_float_rank_hint_v2));
        } else {
            TextView queuing_hint = (TextView) root.findViewById(R.id.queuing_hint);
            queuing_hint.setText(ResourceUtil.getFormattedString(R.string.cg_queue_float_rank_hint, rank));
        }
    }

    /**
     * Stores the order id, which no other code here reads, and shows the playing text.
     */
    public final void setPlaying(int gameId, String orderId) {
        this.gameId = gameId;
        this.orderId = orderId;
        TextView queuing_hint = (TextView) root.findViewById(R.id.queuing_hint);
        queuing_hint.setText(ResourceUtil.getString(R.string.cg_queue_float_playing));
    }

    public final void setQueuingItIsTime() {
        TextView queuing_hint = (TextView) root.findViewById(R.id.queuing_hint);
        queuing_hint.setText(ResourceUtil.getString(R.string.cg_queue_float_rank_ok));
    }
}
