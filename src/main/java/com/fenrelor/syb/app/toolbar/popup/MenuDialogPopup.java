/*
 * Shows a MenuEntry's sub-items as a plain list of titles inside an iOS-style dialog fragment with
 * a separate cancel button. MenuView.showPopup fills it through setItem, setItems and
 * setOnMenuItemClickListener, and show() then attaches it to the support FragmentManager of the
 * context given to newInstance. The entries are copied into the items list, which
 * onCreateContentView hands to a RecyclerView adapter. Item clicks go through a
 * DialogItemClickListener and the cancel button through a MenuDismissClickListener, both built on
 * this popup.
 */
package com.fenrelor.syb.app.toolbar.popup;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.menu.MenuView;
import com.fenrelor.syb.widget.base.dialog.iosstyle.TTiOSStyleDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.DialogItemClickListener;
import unnamed.Logger2;
import unnamed.MenuDismissClickListener;
import unnamed.MenuEntry;
import unnamed.MenuPopup;

public class MenuDialogPopup extends TTiOSStyleDialogFragment implements MenuPopup {

    public MenuEntry currentItem;
    public RecyclerView recyclerView;
    public DialogItemAdapter adapter;
    public List<MenuEntry> items = new ArrayList<>();

    public MenuEntry selectedItem;
    public MenuView.OnMenuItemClickListener itemListener;

    public Context context;

    public MenuDialogPopup() {
    }

    public static MenuDialogPopup newInstance(Context context) {
        MenuDialogPopup popup = new MenuDialogPopup();
        // The context is stored for show(), which needs a FragmentActivity to reach its support
        // FragmentManager.
        popup.context = context;
        return popup;
    }

    @Override
    public void show() {
        if (context instanceof FragmentActivity) {
            // Without a FragmentActivity the dialog is never shown and only an error is logged.
            show(((FragmentActivity) context).getSupportFragmentManager(), "");
        } else {
            Logger2.error("Error", "can not show dialog!");
        }
    }

    @Override
    public void setAnchor(View view) {
    }

    @Override
    public void setItem(MenuEntry item) {
        this.currentItem = item;
    }

    @Override
    public void setItems(List<MenuEntry> items) {
        // Only the stored list is replaced in place; this method never touches the adapter or
        // notifies it.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public void setOnMenuItemClickListener(MenuView.OnMenuItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_title_bar_bottom_menu_popup, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(com.fenrelor.ttwj.R.id.recycler_view);

        adapter = new DialogItemAdapter(getActivity());
        // Item clicks go to a DialogItemClickListener built on this popup.
        adapter.setOnItemClickListener(new DialogItemClickListener(this));
        // The adapter gets the popup's own list, filled earlier through setItems.
        adapter.setData(items);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        rootView.findViewById(R.id.menu_popup_cancel_button).setOnClickListener(new MenuDismissClickListener(this));

        return rootView;
    }

    class DialogItemAdapter extends BaseListAdapter<MenuEntry> {

        public DialogItemAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new DialogItemViewHolder(context, parent);
        }
    }

    class DialogItemViewHolder extends BaseViewHolder {

        public TextView textView;

        public DialogItemViewHolder(Context context, ViewGroup parent) {
            super(context, R.layout.layout_title_bar_bottom_menu_popup_item, parent);
        }

        @Override
        public void findViews() {
            textView = (TextView) itemView.findViewById(R.id.menu_item_text);
        }

        @Override
        public void bindData(@NonNull Object data) {
            MenuEntry item = (MenuEntry) data;
            // Rows show only the title; the entry's icon, flags and selection play no part in this
            // dialog.
            textView.setText(item.title);
        }
    }
}
