/*
 * RecyclerView adapter that expands each data item, through the BaseHolderAdapter registered for
 * its class, into a section of rows (optional header, items, optional footer) and appends one
 * load-more row. getItemCount rebuilds the position-to-binder ranges only when dataDirty is set.
 * getItemViewType maps positions into a block of six view types per binder, which
 * onCreateViewHolder decodes, while onBindViewHolder walks the data again to find the section.
 * Load-more state is spread over the listener, hasLoadMore, footerNeedsUpdate, loadMoreRequested
 * and the LoadMoreView state: binding the footer triggers a request, and finishLoadMore,
 * resetLoadMore, refreshLoadMore or setData reopen it.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public class SectionLoadMoreAdapter extends ListAdapter {

	/**
	 * While false, getItemCount returns cachedItemCount untouched; it starts false, so the count
	 * stays 0 until something sets it true.
	 */
	public boolean dataDirty = false;
	/**
	 * When true, getLoadMoreCount keeps the footer even if the view reports no more data.
	 */
	public boolean footerNeedsUpdate = false;
	public boolean hasLoadMore = false;
	/**
	 * Set once a request is sent, so a second trigger cannot send another until finishLoadMore,
	 * resetLoadMore, setData or a new listener clears it.
	 */
	public boolean loadMoreRequested = false;

	public LoadMoreView loadMoreView = new LoadMoreViewConfig();
	public RecyclerView recyclerView;
	public ListAdapter.LoadMoreListener loadMoreListener;
	public int cachedItemCount;
	/**
	 * -10 is never a valid adapter position and means no footer row is currently placed.
	 */
	public int loadMorePosition = -10;

	/**
	 * Next free view-type base; each registered binder takes six types, with base as header,
	 * base+1 as footer and base+2 as item.
	 */
	public int viewTypeCounter = 0;
	public HashMap<BaseHolderAdapter, Integer> binderViewTypes = new HashMap<>();
	/**
	 * Filled by getItemCount: each section's range runs from its first row to its first row plus
	 * its count, with the footer at end minus one.
	 */
	public HashMap<IntegerRange<Integer>, BaseHolderAdapter> positionBinders = new HashMap<>();

	public SectionLoadMoreAdapter(@NonNull List<?> data, RecyclerView recyclerView, LoadMoreView loadMoreView) {
		super(data, recyclerView, loadMoreView);
		this.recyclerView = recyclerView;
		// A null argument keeps the default LoadMoreViewConfig.
		if (loadMoreView != null) {
			this.loadMoreView = loadMoreView;
		}
		registerAdapterDataObserver(new LoadMoreDataObserver(this));
	}

	public static boolean setDataDirty(SectionLoadMoreAdapter adapter, boolean dataDirty) {
		adapter.dataDirty = dataDirty;
		return dataDirty;
	}

	public static ListAdapter.LoadMoreListener getLoadMoreListener(SectionLoadMoreAdapter adapter) {
		return adapter.loadMoreListener;
	}

	public static LoadMoreView getLoadMoreView(SectionLoadMoreAdapter adapter) {
		return adapter.loadMoreView;
	}

	@Override
	public int getItemCount() {
		if (!dataDirty) {
			return cachedItemCount;
		}

		// Cleared before recounting so later calls reuse the cache until the data is marked dirty
		// again.
		dataDirty = false;

		List<?> data = getItems();
		if (data == null) {
			cachedItemCount = 0;
			return 0;
		}

		int itemCounter = 0;
		positionBinders.clear();
		for (int i = 0; i < data.size(); i++) {
			Object simpleModel = data.get(i);
			int index = typePool.indexOf(simpleModel.getClass());
			BaseHolderAdapter binder = (BaseHolderAdapter) typePool.getBinder(index);

			// One binder serves every item of its class, so it is given this item before its count
			// is read.
			binder.setData(simpleModel);
			int count = binder.getItemCount();
			positionBinders.put(IntegerRange.of(itemCounter, itemCounter + count), binder);
			// Example: counts 3 and 2 give ranges 0 to 3 and 3 to 5 and a total of 5; with a
			// footer the total becomes 6 and loadMorePosition 5.
			itemCounter += binder.getItemCount();
		}


		boolean hasItems = itemCounter > 0;
		loadMorePosition = -10;
		// The footer is added only after at least one section row exists.
		if (hasItems && hasLoadMore) {
			int loadMoreCount = getLoadMoreCount();
			itemCounter += loadMoreCount;
			if (loadMoreCount == 1) {
				loadMorePosition = itemCounter - 1;
			}
		}

		cachedItemCount = itemCounter;

		return cachedItemCount;
	}

	public int getLoadMoreCount() {
		// Returns 1 only when a listener is set, hasLoadMore holds, the list is non-empty, and
		// either footerNeedsUpdate is true or the view still expects more data.
		if (loadMoreListener == null || !hasLoadMore) {
			return 0;
		}

		if (!footerNeedsUpdate && loadMoreView.isNoMoreData()) {
			return 0;
		}
		List<?> data = getItems();

		if (CollectionUtil.isEmpty(data)) {
			return 0;
		}

		return 1;
	}

	public int getLoadMorePosition() {
		return loadMorePosition;
	}

	@Override
	public int getItemViewType(int position) {
		// Linear scan over sections; the first range containing the position decides the type.
		for (HashMap.Entry<IntegerRange<Integer>, BaseHolderAdapter> entry : positionBinders.entrySet()) {
			if (entry.getKey().contains(position)) {
				IntegerRange<Integer> range = entry.getKey();
				BaseHolderAdapter binder = entry.getValue();
				int min = binderViewTypes.get(binder);
				// Example: a binder with base 6 whose section spans 3 to 6 with header and footer
				// gives 6 at position 3, 8 at position 4 and 7 at position 5.
				if (binder.hasHeader() && position == range.getStart()) {
					return min;
				} else if (binder.hasFooter() && position == range.getEnd() - 1) {
					return min + 1;
				}
				return min + 2;
			}
		}

		// No section holds the position, which is the load-more row, so it gets the reserved type
		// 1024.
		return 1024;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 1024) {
			BaseViewHolder footerViewHolder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(loadMoreView.getLayoutId(), parent, false));
			// Tapping the footer goes through LoadMoreClickListener with this adapter.
			footerViewHolder.itemView.setOnClickListener(new LoadMoreClickListener(this));
			return footerViewHolder;
		}

		// In the following code, Binder will be used to construct of ViewHolder.
		// ViewHolder's ViewType will be a multiple of 6, and added to the start of the ViewType param
		BaseViewHolder viewHolder = null;
		for (HashMap.Entry<BaseHolderAdapter, Integer> entry : binderViewTypes.entrySet()) {
			if (viewType >= entry.getValue() && viewType < entry.getValue() + 6) {

				BaseHolderAdapter binder = entry.getKey();
				// The offset within the binder's block picks header, footer or item; offsets 3 to
				// 5 never come from getItemViewType and throw.
				int binderViewType = viewType - entry.getValue();
				switch (binderViewType) {
					case 0:
						viewHolder = createHeaderHolder(parent, binder);
						break;
					case 1:
						viewHolder = createFooterHolder(parent, binder);
						break;
					case 2:
						viewHolder = createItemHolder(parent, binder);
						break;
					default:
						throw new IllegalArgumentException("Invalid viewType");
				}
			}
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
		// Binding any row gives the trigger a chance, but it only fires for loadMorePosition.
		triggerSectionLoadMore(position);
		if (loadMorePosition == position) {
			loadMoreView.bindViewHolder(holder);
			return;
		}

		List<?> data = getItems();

		if (CollectionUtil.isEmpty(data)) {
			return;
		}

		int startPosition = 0;
		for (int i = 0; i < data.size(); i++) {
			Object simpleModel = data.get(i);
			int index = typePool.indexOf(simpleModel.getClass());
			BaseHolderAdapter binder = (BaseHolderAdapter) typePool.getBinder(index);

			// The binder is set to this item again because getItemCount left it holding the last
			// item of its class.
			binder.setData(simpleModel);
			int count = binder.getItemCount();
			if (position >= startPosition && position <= startPosition + count - 1) {

				if (binder.hasHeader() && position == startPosition) {
					binder.onBindHeader(holder, position);
				} else if (binder.hasFooter() && position == startPosition + count - 1) {
					binder.onBindFooter(holder);
				} else {
					int itemPosition = position - startPosition;
					if (binder.hasHeader()) {
						// Example: a section starting at 3 with a header maps position 5 to item
						// index 5 - 3 - 1 = 1.
						itemPosition -= 1;
					}
					binder.onBindItem(holder, itemPosition, position);
				}
				break;
			}

			startPosition += count;
		}
	}

	public void setLoadMoreListener(ListAdapter.LoadMoreListener loadMoreListener) {
		// Passing the current listener again changes nothing, so loadMoreRequested keeps its
		// value.
		if (this.loadMoreListener == null || !this.loadMoreListener.equals(loadMoreListener)) {
			this.loadMoreListener = loadMoreListener;
			this.footerNeedsUpdate = true;
			this.hasLoadMore = true;
			this.loadMoreRequested = false;
		}
	}

	@Override
	public void setData(List<?> data) {
		setItems(data);

		// New data reopens load-more: the footer is kept and the view returns to its idle state so
		// binding it can fire again.
		if (loadMoreListener != null) {
			this.footerNeedsUpdate = true;
			this.hasLoadMore = true;
			this.loadMoreRequested = false;
			this.loadMoreView.setState(LoadMoreView.STATE_DEFAULT);
		}
	}

	/**
	 * 加载完毕
	 */
	public void finishLoadMore(boolean noMore) {
		int loadMoreCount = getLoadMoreCount();
		// There is nothing to finish when no footer row is counted.
		if (loadMoreCount == 0) {
			return;
		}

		this.loadMoreRequested = false;

		// With footerNeedsUpdate false, the footer stays counted only while the view does not
		// report isNoMoreData.
		this.footerNeedsUpdate = false;
		this.loadMoreView.setFinished(noMore);

		if (noMore) {
			// loadMorePosition still names the footer's old slot, which is the row removed or
			// redrawn.
			notifyItemRemoved(getLoadMorePosition());
		} else {
			loadMoreView.setState(LoadMoreView.STATE_COMPLETE);
			notifyItemChanged(getLoadMorePosition());
		}
	}

	/**
	 *  刷新LoadMore
     * 	(状态变为默认查看更多样式)
	 */
	public void refreshLoadMore() {
		// Skipped while loading, which triggerSectionLoadMore sets when a request starts.
		if (loadMoreView.getState() == LoadMoreView.STATE_LOADING) {
		   return;
		}
		// Back to default so triggerSectionLoadMore passes its state check on the next footer
		// bind; it still sends nothing while loadMoreRequested is set.
		loadMoreView.setState(LoadMoreView.STATE_DEFAULT);
		notifyItemChanged(getLoadMorePosition());
	}

	/**
	 * 触发加载更多
	 */
	public final void triggerSectionLoadMore(int position) {
		// With no footer row there is nothing to trigger.
		if (getLoadMoreCount() == 0) {
			return;
		}

		if (position != loadMorePosition) {
			return;
		}

		// Fires only from the idle state. Switching to loading first, together with loadMoreRequested, stops
		// rebinding from sending a second request.
		if (loadMoreView.getState() != LoadMoreView.STATE_DEFAULT) {
			return;
		}

		// Trigger a new loading more event.
		loadMoreView.setState(LoadMoreView.STATE_LOADING);
		// The state moves to loading even when a request is already out, so a repeat bind returns
		// early above.
		if (!loadMoreRequested) {
			loadMoreRequested = true;

			if (recyclerView != null) {
				// Posting defers the listener until the current bind pass ends, so it may change
				// the adapter's data without doing so mid-layout.
				recyclerView.post(new LoadMoreRequestRunnable(this));
			} else {
				loadMoreListener.onLoadMoreRequested();
			}
		}
	}

    public void resetLoadMore(){
        int loadMoreCount = getLoadMoreCount();
        if (loadMoreCount == 0) {
            return;
        }
        // Unlike refreshLoadMore, this ignores a loading state and also clears loadMoreRequested,
        // so the next footer bind sends a new request.
        loadMoreView.setState(LoadMoreView.STATE_DEFAULT);

        notifyItemChanged(getLoadMorePosition());

        this.loadMoreRequested = false;
        // Keeps the footer counted even if the view reported no more data.
        this.footerNeedsUpdate = true;

    }

	@Override
	public <T> void register(@NonNull Class<? extends T> cls, @NonNull BaseRecyclerAdapter<T, ?> binder) {
		if (!(binder instanceof BaseHolderAdapter)) {
			// Only BaseHolderAdapter binders can be expanded into sections, so other binders are
			// rejected.
			throw new IllegalArgumentException("SectionMultiTypeAdapter can only regist with SectionBinder");
		}
		super.register(cls, binder);
		binder.adapter = this;
		// Example: the third binder registered gets base 12 and uses types 12, 13 and 14.
		binderViewTypes.put((BaseHolderAdapter) binder, viewTypeCounter);
		viewTypeCounter += 6;
	}

	public final BaseViewHolder createHeaderHolder(ViewGroup parent, BaseHolderAdapter binder) {
		int headerResId = binder.getHeaderResId();
		// A header type is requested only when hasHeader is true, so a 0 layout id at that point
		// fails with this message.
		if (headerResId == 0) {
			throw new NullPointerException("Missing 'header' resource id");
		}
		View headerView = LayoutInflater.from(parent.getContext()).inflate(headerResId, parent, false);
		return binder.createHeaderViewHolder(headerView);
	}

	public final BaseViewHolder createFooterHolder(ViewGroup parent, BaseHolderAdapter binder) {
		int footerResId = binder.getFooterResId();
		// The same check applies to the footer layout.
		if (footerResId == 0) {
			throw new NullPointerException("Missing 'footer' resource id");
		}

		View footerView = LayoutInflater.from(parent.getContext()).inflate(footerResId, parent, false);
		return binder.createFooterViewHolder(footerView);
	}

	public final BaseViewHolder createItemHolder(ViewGroup parent, BaseHolderAdapter binder) {
		// Item rows are built from getEmptyResId and createEmptyViewHolder.
		int resId = binder.getEmptyResId();
		if (resId == 0) {
			throw new NullPointerException("Missing 'item' resource id");
		}

		View itemView = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
		return binder.createEmptyViewHolder(itemView);
	}


	/**
	 * The binder whose block of six view types holds the holder's type; null for the load-more footer.
	 */
	public BaseHolderAdapter binderOfType(BaseViewHolder holder) {
		for (HashMap.Entry<BaseHolderAdapter, Integer> entry : binderViewTypes.entrySet()) {
			if (holder.getItemViewType() >= entry.getValue() && holder.getItemViewType() < entry.getValue() + 6) {
				return entry.getKey();
			}
		}
		return null;
	}

	@Override
	public void onViewRecycled(BaseViewHolder holder) {
		// A holder with no owning binder is skipped.
		BaseHolderAdapter binder = binderOfType(holder);
		if (binder != null) {
			binder.onViewRecycled(holder);
		}
	}

	@Override
	public boolean onFailedToRecycleView(BaseViewHolder holder) {
		BaseHolderAdapter binder = binderOfType(holder);
		// Holders without a binder report false.
		return binder != null && binder.onFailedToRecycleView(holder);
	}

	@Override
	public void onViewAttachedToWindow(BaseViewHolder holder) {
		BaseHolderAdapter binder = binderOfType(holder);
		if (binder != null) {
			binder.onViewAttachedToWindow(holder);
		}
	}

	@Override
	public void onViewDetachedFromWindow(BaseViewHolder holder) {
		BaseHolderAdapter binder = binderOfType(holder);
		if (binder != null) {
			binder.onViewDetachedFromWindow(holder);
		}
	}
}
