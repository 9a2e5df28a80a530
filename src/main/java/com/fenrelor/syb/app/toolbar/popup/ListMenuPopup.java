/*
 * Drops a MenuEntry's sub-items down from the top of the screen as a full-width dialog fragment
 * holding a vertical RecyclerView. MenuView.showPopup supplies the anchor, item, items and click
 * listener, and show() then attaches the popup to the support FragmentManager of the context
 * passed to newInstance. onCreateView reads the anchor to pad the list below it and hands the
 * stored items to a MenuItemAdapter; setItems calls made afterwards push new data into that
 * adapter. Row binding hides expandable entries, marks the selected entry with a check icon and
 * drops the last row's divider.
 */
package com.fenrelor.syb.app.toolbar.popup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.menu.MenuView;
import com.fenrelor.syb.widget.base.dialog.BaseFixedDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.Logger2;
import unnamed.MenuEntry;
import unnamed.MenuItemClickListener;
import unnamed.MenuPopup;
import unnamed.PopupDismissClickListener;
import unnamed.ResourceUtil;

public class ListMenuPopup extends BaseFixedDialogFragment implements MenuPopup {

    public MenuEntry currentItem;

    public View anchorView;

    public List<MenuEntry> items = new ArrayList<>();

    public MenuItemAdapter adapter;

    public MenuView.OnMenuItemClickListener itemListener;

    /**
     * Entry shown with the check icon; the first non-empty setItems call sets it, and rows are
     * matched against it by menuId.
     */
    public MenuEntry selectedItem;

    public Context context;

    public ListMenuPopup() {
    }

    public static ListMenuPopup newInstance(Context context) {
        ListMenuPopup popup = new ListMenuPopup();
        // The context is stored for show(), which needs a FragmentActivity to reach its support
        // FragmentManager.
        popup.context = context;
        return popup;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, before the dialog is created, so the dialog picks up
        // the theme.
        setStyle(STYLE_NORMAL, R.style.TitleBarDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window is pinned to the top of the screen before the content is inflated.
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        wlp.gravity = Gravity.TOP;
        getDialog().onWindowAttributesChanged(wlp);

        View rootView = inflater.inflate(R.layout.layout_title_bar_drop_down_menu_popup, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(com.fenrelor.ttwj.R.id.recycler_view);

        if (anchorView != null) {
            // The top padding pushes the list below the anchor: an anchor 56px tall with 8px
            // bottom padding gives 48px. If no anchor was set before the view is created, the list
            // starts at the very top.
            rootView.setPadding(0, anchorView.getHeight() - anchorView.getPaddingBottom(), 0, 0);
        }
        adapter = new MenuItemAdapter(getActivity());
        // The adapter gets the popup's own list, which holds whatever setItems stored before the
        // view existed.
        adapter.setData(items);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        rootView.setOnClickListener(new PopupDismissClickListener(this));

        adapter.setOnItemClickListener(new MenuItemClickListener(this));

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // The resize happens in onStart, after the dialog window exists: width becomes the full
        // display width in pixels, and the height already in the window attributes is kept.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        getDialog().getWindow().setLayout(outMetrics.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void show() {
        if (context instanceof FragmentActivity) {
            // Without a FragmentActivity the popup is never shown and only an error is logged.
            show(((FragmentActivity) context).getSupportFragmentManager(), "");
        } else {
            Logger2.error("Error", "can not show dialog!");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setAnchor(View view) {
        this.anchorView = view;
    }

    @Override
    public void setItem(MenuEntry item) {
        this.currentItem = item;
    }

    @Override
    public void setOnMenuItemClickListener(MenuView.OnMenuItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void setItems(@Nullable List<MenuEntry> items) {
        // the first item is selected by default
        if (this.selectedItem == null && items != null && items.size() > 0) {
            this.selectedItem = items.get(0);
        }
        // The internal list is cleared and refilled in place, so a null argument leaves it empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        // Before onCreateView the adapter is null and the list is only stored; afterwards the
        // adapter gets the argument list itself, not the internal copy, and redraws.
        if (adapter != null) {
            adapter.setData(items);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isSelectedItem(MenuEntry item) {
        // Entries match by menuId, not by identity; a null selection or a null item never matches.
        if (selectedItem != null && item != null && selectedItem.menuId == item.menuId)
            return true;
        else
            return false;
    }

    public class MenuItemAdapter extends BaseListAdapter<MenuEntry> {

        public MenuItemAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new MenuItemViewHolder(context, parent);
        }
    }

    class MenuItemViewHolder extends BaseViewHolder {
        public View dividerView;
        public TextView textView;
        public ImageView iconView;

        public MenuItemViewHolder(Context context, ViewGroup parent) {
            super(context, R.layout.layout_title_bar_drop_down_menu_popup_item, parent);
        }

        @Override
        public void findViews() {
            textView = (TextView) findView(R.id.menu_item_text);
            iconView = (ImageView) findView(R.id.menu_chose_icon);
            dividerView = findView(R.id.menu_item_divider);
        }

        @Override
        public void bindData(@NonNull Object data) {
            MenuEntry item = (MenuEntry) data;
            // Expandable entries collapse to GONE but still occupy an adapter position.
            if (item.isExpandable()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);

                textView.setText(item.title);
                if (item.isSeparator()) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
                    textView.setCompoundDrawablePadding(ResourceUtil.getDimenPx(R.dimen.title_bar_popup_icon_padding));
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // The check icon needs both isHidden and a menuId match with selectedItem.
                if (item.isHidden() && isSelectedItem(item)) {
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }

                // The last adapter position drops its divider, e.g. position 2 of 3 items;
                // positions include hidden expandable entries, so a hidden last entry leaves the
                // row above it with a divider.
                if (getAdapterPosition() == ListMenuPopup.this.adapter.getItemCount() - 1) {
                    dividerView.setVisibility(View.GONE);
                } else {
                    dividerView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
