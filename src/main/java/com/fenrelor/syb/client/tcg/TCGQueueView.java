/*
 * A floating queue card: it inflates its layout into itself, shows a game's icon and one status
 * line, and on a tap passes the whole view to TcgQueueUpdateCoroutineKt.notifyGameIdCallBack.
 * Callers store a game id with setGameData, setPlaying or setGameId, then switch the status text
 * between a rank, a ready message and a playing message. All text setters write the same
 * queuing_hint view, so the last call wins.
 */
package com.fenrelor.syb.client.tcg;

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
import unnamed.TcgQueueUpdateCoroutineKt;

/**
 * 云游戏排队悬浮视图
 */
public final class TCGQueueView extends FrameLayout {
    /**
     * Kept for outside code; the click handler here passes the view itself, not this callback.
     */
    public IntValueCallback callBack;
    /**
     * Boxed so it can stay null until a setter assigns it.
     */
    public Integer gameId;
    public final View rootView;

    public TCGQueueView(Context context) {
        // Mask 6 sets bits 2 and 4, so this ends up as (context, null, 0).
        this(context, null, 0, 6, null);
    }

    public TCGQueueView(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4: attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    public TCGQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns the root, so rootView is this FrameLayout rather
        // than the inflated child.
        View view = LayoutInflater.from(context).inflate(R.layout.cg_queue_view, this, true);
        this.rootView = view;
        ClickBinder.onClick(this.rootView, () -> TcgQueueUpdateCoroutineKt.notifyGameIdCallBack(this));
    }

    // Bit 2 of defaultMask defaults attrs, bit 4 defaults defStyleAttr
    public TCGQueueView(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final IntValueCallback getCallBack() {
        return this.callBack;
    }

    public final Integer getGameId() {
        return this.gameId;
    }

    public final void setCallBack(IntValueCallback intValueCallback) {
        this.callBack = intValueCallback;
    }

    public final void setGameData(int gameId, String gameIconUrl) {
        this.gameId = Integer.valueOf(gameId);
        ServiceLocator.getService(ImageLoader.class).loadGameIcon(getContext(), gameIconUrl, (SimpleDraweeView) this.rootView.findViewById(R.id.game_icon));
    }

    public final void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public final void setPlaying(int gameId, String orderId) {
        this.gameId = Integer.valueOf(gameId);
        TextView textView = (TextView) this.rootView.findViewById(R.id.queuing_hint);
        textView.setText(ResourceUtil.getString(R.string.cg_queue_float_playing));
    }

    public final void setQueuingHint(int rank) {
        // Zero or negative ranks show a fixed hint with no number; rank 3 is formatted into the
        // rank string as 3.
        if (rank <= 0) {
            TextView textView = (TextView) this.rootView.findViewById(R.id.queuing_hint);
            textView.setText(ResourceUtil.getString(R.string.cg_queue_float_rank_hint_v2));
        } else {
            TextView textView2 = (TextView) this.rootView.findViewById(R.id.queuing_hint);
            textView2.setText(ResourceUtil.formatString(R.string.tcg_queue_float_rank_hint, Integer.valueOf(rank)));
        }
    }

    public final void setQueuingItIsTime() {
        TextView textView = (TextView) this.rootView.findViewById(R.id.queuing_hint);
        textView.setText(ResourceUtil.getString(R.string.cg_queue_float_rank_ok));
    }
}
