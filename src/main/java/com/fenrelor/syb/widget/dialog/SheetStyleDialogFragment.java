/*
 * Shows a list of string choices from the arguments in a vertical RecyclerView, plus a cancel
 * view, and reports the picked position and text to an OnResultListener. It reuses the base alert
 * lifecycle, where onCreateView calls getLayoutResId, initView and bindListeners in that order. As
 * a result, itemList and cancelView exist before bindListeners and onViewCreated use them.
 * onViewCreated builds the adapter from the arguments and hands it this fragment. onClick expects
 * each clicked view to carry its position and text as tags.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.R;

import java.util.Arrays;
import java.util.List;

import unnamed.OnResultListener;
import unnamed.SheetItemAdapter;
import unnamed.SheetRootClickListener;
import unnamed.SheetItemDecoration;
import unnamed.SheetDismissListener;

public class SheetStyleDialogFragment extends TTAlertStyleDialogFragment implements View.OnClickListener {
    public OnResultListener itemClickListener;
    public RecyclerView itemList;
    public TextView cancelView;

    public void setItemClickListener(OnResultListener mOnResultListener) {
        this.itemClickListener = mOnResultListener;
    }

    @Override
    public int getLayoutResId() {
        // A positive "LayoutResId" argument replaces the default layout, and 0 or a missing key
        // falls back to dialog_sheet_style. Any custom layout must still hold item_list and
        // dialog_cancel, which initView and bindListeners use without null checks.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int layoutId = bundle.getInt("LayoutResId", 0);
            if (layoutId > 0) {
                return layoutId;
            }
        }
        return R.layout.dialog_sheet_style;
    }

    @Override
    public void bindListeners() {
        // cancelView was set in initView, which the base onCreateView runs just before this.
        cancelView.setOnClickListener(new SheetDismissListener(this));
    }

    @Override
    public void initView(View view) {
        view.setOnClickListener(new SheetRootClickListener(this));
        itemList = (RecyclerView) view.findViewById(R.id.item_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        itemList.setLayoutManager(manager);
        itemList.addItemDecoration(new SheetItemDecoration(this));
        cancelView = (TextView) view.findViewById(R.id.dialog_cancel);
    }

    @Override
    public void onClick(View v) {
        // The clicked view must carry an Integer tag under R.id.position; a missing tag is null,
        // and unboxing it throws.
        int position = (int) v.getTag(R.id.position);
        String content = (String) v.getTag(R.id.message_text);
        if (this.itemClickListener != null) {
            this.itemClickListener.onResult(position, content);
        }
        DialogInterface mDialogInterfase = this.getDialog();
        // The listener has already run, so the result is delivered even if dismissing throws and
        // the exception is swallowed here.
        try {
            mDialogInterfase.dismiss();
        } catch (Exception ignore) {
            //ignore by design
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseDialogFragment.STYLE_NORMAL, R.style.SheetDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width fills the display, while the height keeps the window's current layout
            // height.
            dialog.getWindow().setLayout(dm.widthPixels, dialog.getWindow().getAttributes().height);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // Arrays.asList throws on a null array, so "sheet_content_array" is required. The color
        // and the selected position default to 0 when missing.
        String[] contentList = bundle.getStringArray("sheet_content_array");
        int textColor = bundle.getInt("SHEET_SELECTED_COLOR");
        int selectedPosition = bundle.getInt("SHEET_SELECTED_POSITION");
        List<String> list = Arrays.asList(contentList);
        SheetItemAdapter tmp = new SheetItemAdapter(this, getActivity(), R.layout.dialog_item_sheet, list, selectedPosition, textColor);
        itemList.setAdapter(tmp);
    }
}
