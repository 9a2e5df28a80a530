/*
 * A full-width dialog that shows a ready-made list with a given title, adapter and optional header
 * colour. setData must be called before the view is created, because onViewCreated reads every
 * field it sets. onStart widens the dialog window to the display width. onViewCreated fills the
 * title bar, tints it when a colour was given, and hands the data and adapter to a ListPresenter
 * with pull-to-refresh off.
 */
package com.fenrelor.syb.client.game.detail;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.graphics.ColorUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.BaseDialogFragment;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.DismissClickListener2;
import unnamed.ListPresenter;
import unnamed.ResourceUtil;
import unnamed.UiUtils;

public class GAllDetailFragment extends BaseDialogFragment {
    public TTDataListView recyclerView;
    public String title;
    public List dataList;
    public Class itemClass;
    public BaseRecyclerAdapter adapter;
    public int headerColor;

    /**
     * Stores references only. headerColor is a colour resource id, and 0 keeps the default title
     * bar styling.
     */
    public void setData(String title, List<?> data, Class itemClass, BaseRecyclerAdapter adapter, @ColorRes int headerColor) {
        this.title = title;
        this.dataList = data;
        this.itemClass = itemClass;
        this.adapter = adapter;
        this.headerColor = headerColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_full_list_white_title_bar, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the window to the full display width while keeping its current height.
            dialog.getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView)view.findViewById(skin.support.R.id.title)).setText(title);
        view.findViewById(com.fenrelor.ttwj.R.id.share).setVisibility(View.GONE);
        view.findViewById(com.fenrelor.ttwj.R.id.back).setOnClickListener(new DismissClickListener2(this));
        recyclerView = (TTDataListView)view.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
        // A non-zero header colour tints the title bar, shows the divider, and puts a
        // top-to-bottom gradient mask behind it. The mask runs from the colour at alpha 204 of 255
        // to the opaque colour, and the title and back icon switch to white.
        if (headerColor != 0) {
            view.findViewById(R.id.title_item).setBackgroundColor(ResourceUtil.getColor(headerColor));
            view.findViewById(com.fenrelor.ttwj.R.id.divider).setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{ColorUtils.setAlphaComponent(ResourceUtil.getColor(headerColor), 204), ResourceUtil.getColor(headerColor)});
            View maskView = view.findViewById(R.id.mask);
            maskView.setBackgroundDrawable(gradientDrawable);
            maskView.setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(skin.support.R.id.title)).setTextColor(ResourceUtil.getColor(R.color.white));
            ((ImageView)view.findViewById(com.fenrelor.ttwj.R.id.back)).setImageResource(R.drawable.ic_return_white);
        }
        recyclerView.getRecyclerView().setClipToPadding(false);
        // Adds 25 dp of top padding and turns off clipping, so rows scroll under the padded area.
        recyclerView.getRecyclerView().setPadding(0, UiUtils.dipToPx(view.getContext(), 25), 0, 0);
        ListPresenter listPresenter = new ListPresenter(recyclerView);
        recyclerView.setRefreshEnable(false);
        // The list is static: refresh is disabled, the stored data is loaded, and then itemClass
        // is bound to the supplied adapter.
        listPresenter.loadData(this.dataList, false);
        listPresenter.bindAdapter(this.itemClass, adapter);
    }
}
