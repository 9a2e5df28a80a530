package unnamed;

import android.view.View;

/**
 * The load-more footer of a list: its layout, the ids of its three parts (loading, failed, no
 * more data) and its state. States: 1 idle (waiting to load), 2 loading, 3 failed, 4 loaded.
 */
public abstract class LoadMoreView {
    public static final int STATE_DEFAULT = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_FAIL = 3;
    public static final int STATE_COMPLETE = 4;

    public int state = STATE_DEFAULT;
    public boolean noMoreData = false;

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getFailViewId();

    public abstract int getEndViewId();

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public void setFinished(boolean noMore) {
        this.noMoreData = noMore;
    }

    /**
     * Shows the part of the footer that matches the state: the spinner while loading, the retry
     * text after a failure, the end text when nothing more is to come.
     */
    public void bindViewHolder(BaseViewHolder holder) {
        setVisible(holder, getLoadingViewId(), state == STATE_LOADING || (state == STATE_DEFAULT && !noMoreData));
        setVisible(holder, getFailViewId(), state == STATE_FAIL);
        setVisible(holder, getEndViewId(), noMoreData && state != STATE_LOADING && state != STATE_FAIL);
    }

    private static void setVisible(BaseViewHolder holder, int id, boolean visible) {
        View view = holder.itemView.findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
