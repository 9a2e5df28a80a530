/*
 * Lays out every item of a BaseListAdapter as a direct child view, with no scrolling or view
 * recycling. bindViews reuses NestItemHolder instances by index from itemHolders, trims extra
 * children and holders when the data shrinks, inflates new holders when it grows, and binds each
 * position through adapter.onBindItem. The holder list and the child views are kept in the same
 * order, with holder i owning child i. setAdapter binds right away, and calling bindViews again
 * refreshes the views after the data changes.
 */
package com.fenrelor.syb.widget.nestlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.NestItemHolder;

/**
 * 用于嵌套的全展开列表
 */

public class NestFullListView extends LinearLayout {

    public LayoutInflater inflater;
    public List<NestItemHolder> itemHolders;
    public BaseListAdapter adapter;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestFullListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflater(context);
    }

    public final void initInflater(Context context) {
        inflater = LayoutInflater.from(context);
        itemHolders = new ArrayList<>();
    }

    /**
     * 设置适配器
     */
    public void setAdapter(BaseListAdapter adapter) {
        this.adapter = adapter;
        bindViews();
    }

    public void bindViews() {
        // A null adapter or null or empty data removes all children but keeps itemHolders. Their
        // views are then detached, so the next bind adds them back through the parent check below.
        if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
            // Both tests reduce to size < childCount. For example, 5 children and 3 items remove
            // the views at positions 3 and 4 and trim the holders to 3.
            if ((adapter.getData().size() <= getChildCount())
                    && (adapter.getData().size() < getChildCount())) {
                this.removeViews(adapter.getData().size(), getChildCount() - adapter
                        .getData().size());
                while (itemHolders.size() > adapter.getData().size()) {
                    itemHolders.remove(itemHolders.size() - 1);
                }
            }


            for (int i = 0; i < adapter.getData().size(); i++) {
                NestItemHolder holder;
                if (itemHolders.size() - 1 >= i) {
                    holder = itemHolders.get(i);
                } else {
                    // Inflating with attachToRoot false builds layout params for this parent
                    // without attaching the view; it is attached after binding.
                    holder = new NestItemHolder(getContext(), inflater.inflate(adapter.getItemLayoutId(), this, false));
                    itemHolders.add(holder);
                }

                adapter.onBindItem(i, holder);
                // Only new or detached item views are added, so rebinding existing holders keeps
                // their order and never adds a view twice.
                if (holder.getItemView().getParent() == null) {
                    ViewGroup.LayoutParams lp = holder.getItemView()
                            .getLayoutParams();
                    if (lp != null) {
                        addView(holder.getItemView(), lp);
                    } else {
                        addView(holder.getItemView(), null);
                    }

                }

            }
        } else {
            removeAllViews();
        }


    }


}
