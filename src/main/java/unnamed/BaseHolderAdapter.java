/*
 * Adapter base for a list section with optional header and footer rows: layout ids from the config
 * switch those rows on, subclasses supply the data count and item binding, and the onBind entry
 * points route header, footer and item binding to bindHeader, bindFooter and bindViewHolder before
 * running the onAfterBind hooks.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHolderAdapter<T, VH extends BaseViewHolder> extends BaseRecyclerAdapter<T, VH> {
    public boolean hasHeader = false;
    public boolean hasFooter = false;
    @LayoutRes
    public int headerRes;
    @LayoutRes
    public int footerRes;
    @LayoutRes
    public int emptyRes;

    public T data;


    /**
     * A zero layout id means the row is absent, so a config with headerLayout 0 leaves hasHeader
     * false and getItemCount adds nothing for it; emptyRes is stored but sets no flag.
     */
    public BaseHolderAdapter(AdapterLayoutConfig configValues) {
        headerRes = configValues.headerLayout;
        footerRes = configValues.footerLayout;
        emptyRes = configValues.emptyLayout;
        hasHeader = headerRes != 0;
        hasFooter = footerRes != 0;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return this.data;
    }

    @LayoutRes
    public int getFooterResId() {
        return footerRes;
    }

    @LayoutRes
    public int getHeaderResId() {
        return headerRes;
    }

    @LayoutRes
    public int getEmptyResId() {
        return emptyRes;
    }


    public abstract int getDataCount();

    /**
     * Header and footer count as rows, so 5 data items with both present gives 7.
     */
    public int getItemCount() {
        return getDataCount() + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    public boolean hasFooter() {
        return hasFooter;
    }

    public boolean hasHeader() {
        return hasHeader;
    }

    public abstract void bindItem(final VH holder, final int pos);

    public void bindViewHolder(final VH holder, final int pos, final int type) {
        bindItem(holder, pos);
    }

    public void onViewAttached(BaseViewHolder holder) {
    }

    /**
     * The position-taking form only forwards to the one-argument hook, so subclasses may override
     * either one.
     */
    public void onAfterBind(BaseViewHolder holder, final int pos) {
        this.onAfterBind(holder);
    }


    public void onAfterBind(BaseViewHolder holder) {

    }


    public void bindHeader(VH holder) {
    }

    public void bindFooter(VH holder) {
    }

    /**
     * Called by SectionLoadMoreAdapter for this section's header, footer and data rows.
     */
    public void onBindHeader(BaseViewHolder holder, int position) {
        bindHeader((VH) holder);
        // Runs after bindHeader so the hook sees the bound row; footer binding below does not call
        // onAfterBind.
        onAfterBind(holder, position);
    }

    public void onBindFooter(BaseViewHolder holder) {
        bindFooter((VH) holder);
    }

    public void onBindItem(BaseViewHolder holder, int itemPosition, int position) {
        // itemPosition goes to the subclass binder while the outer position goes to the hook, and
        // the view type is always passed as 0.
        bindViewHolder((VH) holder, itemPosition, 0);
        onAfterBind(holder, position);
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        // Super runs first, then the per-holder hook, then the holder-free hook; detaching calls
        // only the holder-free hook.
        super.onViewAttachedToWindow(holder);
        onViewAttached(holder);
        onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        onDetachedFromWindow();
    }

    public BaseViewHolder createEmptyViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    public BaseViewHolder createHeaderViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    public BaseViewHolder createFooterViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
    }

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return null;
    }
}
