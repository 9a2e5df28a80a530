/*
 * Adds a trailing footer row and one-class-to-many-binders routing to LifecycleAwareAdapter. The
 * footer is one extra row, typed TYPE_LOAD_MORE, shown only while a listener is set, load more is
 * on and items exist. It also needs the footer view not to report no more data, unless an update
 * is pending. Binding the footer calls triggerLoadMore, which moves the view from default to
 * loading and posts the listener call; the caller answers with finishLoadMore, loadMoreFail or an
 * alias, and setData or a new listener re-arms it. OneToMany registers several binders under one
 * class, and RouterMeasurer turns the router's choice into an offset.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Multi-type list adapter with an optional load-more footer. The footer row follows the items once
 * a LoadMoreListener is set; binding it asks the listener for the next page (posted to the list).
 * One item class can also be split over several binders, the router picking one per item.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class ListAdapter extends LifecycleAwareAdapter {

    /**
     * View type of the load-more footer; item types are registration indexes, far below it.
     */
    public static final int TYPE_LOAD_MORE = 1024;

    public interface LoadMoreListener {
        void onLoadMoreRequested();
    }

    // Used when the constructor is given no footer view.
    public LoadMoreView loadMoreView = new LoadMoreViewConfig();
    // May be null; triggerLoadMore then calls the listener inside the bind instead of posting it.
    public RecyclerView recyclerView;
    public LoadMoreListener loadMoreListener;
    public boolean hasLoadMore = false;
    // True while a listener call is outstanding, so rebinding the footer cannot fire it twice;
    // cleared by finishLoadMore, loadMoreFail, resetLoadMore and re-arming.
    public boolean loadMoreRequested = false;
    // While true the footer is counted even if the view reports no more data; finishLoadMore
    // clears it.
    public boolean footerNeedsUpdate = false;

    public ListAdapter(@NonNull List<?> data, RecyclerView recyclerView, LoadMoreView loadMoreView) {
        super(data);
        this.recyclerView = recyclerView;
        if (loadMoreView != null) {
            this.loadMoreView = loadMoreView;
        }
    }

    public static LoadMoreListener getLoadMoreListener(ListAdapter adapter) {
        return adapter.loadMoreListener;
    }

    public List<?> getDataList() {
        return getItems();
    }

    // ---- one class, several binders ----------------------------------------------------------

    public <T> OneToMany<T> register(@NonNull Class<? extends T> clazz) {
        // Nothing enters the registry until withSelector runs on the returned builder.
        return new OneToMany<T>(this, clazz);
    }

    public <T> OneToMany<T> registerMulti(@NonNull Class<? extends T> clazz) {
        return register(clazz);
    }

    /**
     * register(cls).to(binders...).withSelector(router): each binder is registered under cls, and
     * the router's class choice becomes the offset from cls's first registration.
     */
    public static class OneToMany<T> {
        public final ListAdapter adapter;
        public final Class<? extends T> clazz;
        /**
         * Left empty, withSelector only clears the class's entries and registers no binder.
         */
        public List<BaseRecyclerAdapter<T, ?>> binders = new ArrayList<>();

        public OneToMany(ListAdapter adapter, Class<? extends T> clazz) {
            this.adapter = adapter;
            this.clazz = clazz;
        }

        @SafeVarargs
        public final OneToMany<T> to(BaseRecyclerAdapter<T, ?>... binders) {
            // Replaces earlier binders; copying out of Arrays.asList keeps the list apart from the
            // varargs array.
            this.binders = new ArrayList<>(Arrays.asList(binders));
            return this;
        }

        @SafeVarargs
        public final OneToMany<T> bind(BaseRecyclerAdapter<T, ?>... binders) {
            return to(binders);
        }

        public void withSelector(final ItemTypeRouter<T> router) {
            // Clears earlier entries for the class before adding the new set.
            adapter.typePool.unregister(clazz);
            for (BaseRecyclerAdapter<T, ?> binder : binders) {
                // Every binder is stored under the same class with its own RouterMeasurer over the
                // shared list. The view type is the class's first index plus the chosen binder's
                // list position, so it names that binder only if the registry keeps these entries
                // in this order. Example: binders [A, B, C] stored at 4, 5, 6 and an item routed
                // to B give 4 + 1 = 5.
                adapter.typePool.register(clazz, binder, new RouterMeasurer<T>(binders, router));
                binder.adapter = adapter;
            }
        }

        public void withLinker(ItemTypeRouter<T> router) {
            withSelector(router);
        }

        public void withClassLinker(ItemTypeRouter<T> router) {
            withSelector(router);
        }

        public void setItemListener(ItemTypeRouter<T> router) {
            withSelector(router);
        }
    }

    public static class RouterMeasurer<T> implements ItemMeasurer<T> {
        public final List<BaseRecyclerAdapter<T, ?>> binders;
        public final ItemTypeRouter<T> router;

        public RouterMeasurer(List<BaseRecyclerAdapter<T, ?>> binders, ItemTypeRouter<T> router) {
            this.binders = binders;
            this.router = router;
        }

        @Override
        public int measure(@NonNull T item) {
            // Matches the exact runtime class, so a router returning a superclass or interface of
            // a binder finds nothing.
            Class<?> chosen = router.route(item);
            for (int i = 0; i < binders.size(); i++) {
                if (binders.get(i).getClass() == chosen) {
                    return i;
                }
            }
            // A router choosing an unlisted class fails getItemViewType for that item.
            throw new IllegalStateException("No binder " + chosen + " registered for " + item.getClass().getName());
        }
    }

    // ---- load more ---------------------------------------------------------------------------

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        // Setting the same listener again keeps the current load-more state.
        if (this.loadMoreListener == null || !this.loadMoreListener.equals(loadMoreListener)) {
            // A new listener turns the footer on and counts it even if the view last reported no
            // more data; no notify is sent here.
            this.loadMoreListener = loadMoreListener;
            this.footerNeedsUpdate = true;
            this.hasLoadMore = true;
            this.loadMoreRequested = false;
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        setLoadMoreListener(loadMoreListener);
    }

    // Returns 0 or 1. Example: with a listener, load more on, 10 items and a view not finished, it
    // is 1, so getItemCount is 11 and the footer sits at position 10; with 0 items it is 0, so an
    // empty list never shows a footer.
    public int getLoadMoreCount() {
        if (loadMoreListener == null || !hasLoadMore) {
            return 0;
        }
        // After finishLoadMore clears footerNeedsUpdate, a view reporting no more data hides the
        // footer.
        if (!footerNeedsUpdate && loadMoreView.isNoMoreData()) {
            return 0;
        }
        return getItems().isEmpty() ? 0 : 1;
    }

    public int getLoadMorePosition() {
        return getItems().size();
    }

    @Override
    public int getItemCount() {
        return getItems().size() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getItems().size()) {
            return TYPE_LOAD_MORE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            // The footer gets a plain holder and no binder; its layout comes from the footer view.
            BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(loadMoreView.getLayoutId(), parent, false));
            holder.itemView.setOnClickListener(new FooterClickListener(this));
            return holder;
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (holder.getItemViewType() == TYPE_LOAD_MORE) {
            // Binding the footer is the trigger, so the next page is asked for when the footer is
            // laid out.
            triggerLoadMore(position);
            loadMoreView.bindViewHolder(holder);
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public long getItemId(int position) {
        if (position >= getItems().size()) {
            return RecyclerView.NO_ID;
        }
        return super.getItemId(position);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // The footer type is not a registry index, so footer holders must not reach binderOf; the
        // same guard is in each callback below.
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            super.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull BaseViewHolder holder) {
        return holder.getItemViewType() != TYPE_LOAD_MORE && super.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            super.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        if (holder.getItemViewType() != TYPE_LOAD_MORE) {
            super.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void setData(List<?> data) {
        super.setData(data);
        if (loadMoreListener != null) {
            // New data re-arms load more.
            this.footerNeedsUpdate = true;
            this.hasLoadMore = true;
            this.loadMoreRequested = false;
            // Back to default so the next footer bind fires the listener again; no notify is sent
            // here.
            this.loadMoreView.setState(LoadMoreView.STATE_DEFAULT);
        }
    }

    /**
     * Fires the listener once when the footer in its idle state is bound: the state goes to
     * loading and the request is posted outside the bind pass.
     */
    public final void triggerLoadMore(int position) {
        // Ignores binds anywhere but the footer slot and calls while no footer is counted.
        if (getLoadMoreCount() == 0 || position != getLoadMorePosition()) {
            return;
        }
        // Only the idle state fires; a footer that is loading, failed or finished stays as it is
        // when rebound.
        if (loadMoreView.getState() != LoadMoreView.STATE_DEFAULT) {
            return;
        }
        loadMoreView.setState(LoadMoreView.STATE_LOADING);
        if (!loadMoreRequested) {
            loadMoreRequested = true;
            if (recyclerView != null) {
                // Posting moves the listener call out of the bind, since RecyclerView does not
                // allow adapter changes while it is computing a layout.
                recyclerView.post(new LoadMoreRunnable(this));
            } else {
                loadMoreListener.onLoadMoreRequested();
            }
        }
    }

    /**
     * A page arrived (noMore false: the footer goes back to idle) or the last one did (noMore
     * true: the footer row is removed).
     */
    public void finishLoadMore(boolean noMore) {
        // No-op while no footer is counted, such as for an empty list.
        if (getLoadMoreCount() == 0) {
            return;
        }
        this.loadMoreRequested = false;
        // From here on getLoadMoreCount honours the view's no-more flag.
        this.footerNeedsUpdate = false;
        this.loadMoreView.setFinished(noMore);
        if (noMore) {
            // Reported at the footer slot, items.size(); the row drops out of getItemCount once
            // the view reports no more data.
            notifyItemRemoved(getLoadMorePosition());
        } else {
            // Back to idle so the next bind of the footer asks for another page.
            loadMoreView.setState(LoadMoreView.STATE_DEFAULT);
            notifyItemChanged(getLoadMorePosition());
        }
    }

    public void finishLoadMore() {
        finishLoadMore(false);
    }

    public void loadMoreComplete() {
        finishLoadMore(false);
    }

    public void loadMoreEnd(boolean showEnd) {
        finishLoadMore(true);
    }

    public void loadMoreEnd() {
        finishLoadMore(true);
    }

    /**
     * The footer shows the failure; a click on it asks again.
     */
    public void loadMoreFail() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        // The footer stays and shows the failure; clearing the request flag lets a retry from
        // FooterClickListener fire the listener again.
        this.loadMoreRequested = false;
        loadMoreView.setState(LoadMoreView.STATE_FAIL);
        notifyItemChanged(getLoadMorePosition());
    }

    public void loadComplete() {
        loadMoreComplete();
    }

    public void showLoadFinished() {
        loadMoreComplete();
    }

    public void loadFailed() {
        loadMoreFail();
    }

    public void showLoadFailed() {
        loadMoreFail();
    }

    /**
     * false: the last page is in, the footer goes away.
     */
    public void setHasMore(boolean hasMore) {
        // An argument of true does nothing; after false the footer returns only through setData or
        // a different listener.
        if (!hasMore) {
            finishLoadMore(true);
        }
    }

    /**
     * Turns the load-more footer on or off without changing the listener.
     */
    public void enableLoadMore(LoadMoreListener listener) {
        setLoadMoreListener(listener);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Only a real change notifies, and the whole list is rebound since the footer row may
        // appear or vanish.
        if (this.hasLoadMore != enabled) {
            this.hasLoadMore = enabled;
            notifyDataSetChanged();
        }
    }

    public void refreshLoadMore() {
        if (loadMoreView.getState() == LoadMoreView.STATE_LOADING) {
            return;
        }
        loadMoreView.setState(LoadMoreView.STATE_DEFAULT);
        // The rebind goes through triggerLoadMore, which fires the listener only if
        // loadMoreRequested is already false, as after loadMoreFail.
        notifyItemChanged(getLoadMorePosition());
    }

    public void resetLoadMore() {
        if (getLoadMoreCount() == 0) {
            return;
        }
        // Unlike refreshLoadMore it also clears the request flag and sets footerNeedsUpdate, so a
        // later no-more flag on the view does not hide the footer.
        loadMoreView.setState(LoadMoreView.STATE_DEFAULT);
        notifyItemChanged(getLoadMorePosition());
        this.loadMoreRequested = false;
        this.footerNeedsUpdate = true;
    }

    public static class FooterClickListener implements View.OnClickListener {
        public final ListAdapter adapter;

        public FooterClickListener(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            // Only a failed footer retries; while loading or idle the click is ignored.
            if (adapter.loadMoreView.getState() == LoadMoreView.STATE_FAIL) {
                adapter.refreshLoadMore();
            }
        }
    }
}
