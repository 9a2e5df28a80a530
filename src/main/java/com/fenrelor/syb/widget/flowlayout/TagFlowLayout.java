/*
 * Rebuilds all its children from the adapter whenever the adapter is set or reports a change: each
 * item view goes inside a new TagView, which carries the margins and the click handling. Because
 * the wrappers are recreated, checked states do not survive a rebuild.
 */
package com.fenrelor.syb.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseTagAdapter;
import unnamed.TagViewClickListener;

/**
 * FlowLayout filled from a BaseTagAdapter: each tag view is wrapped in a TagView; a tap is
 * reported to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private BaseTagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseTagAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new BaseTagAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    changeAdapter();
                }
            });
        }
        // Also runs for a null adapter, which just clears the children.
        changeAdapter();
    }

    public BaseTagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public static OnTagClickListener getOnTagClickListener(TagFlowLayout layout) {
        return layout.onTagClickListener;
    }

    /**
     * A tap toggles the tag's checked state.
     */
    public static void handleTagClick(TagFlowLayout layout, TagView tagView, int position) {
        // Layout and position are not used; only the TagView's checked state changes.
        tagView.toggle();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // The item view then draws with its wrapper's pressed and checked state.
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            // The item's own margins move to the wrapper, because the wrapper is the child this
            // layout measures and places; the item itself is reset to plain wrap-content params.
            MarginLayoutParams lp = tagLp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagLp)
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tag.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tagView.addView(tag);
            addView(tagView, lp);
            // The listener gets this layout, the wrapper and the item index.
            tagView.setOnClickListener(new TagViewClickListener(this, tagView, i));
        }
    }
}
