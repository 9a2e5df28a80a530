/*
 * Shows thirty ShareInfo rows built locally with no request: onActivityCreated fills the base data
 * list and refreshes it, and getClassProvider binds each ShareInfo to ShareItemViewBinder.
 */
package com.fenrelor.syb.client.game.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.ShareInfo;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.ShareItemViewBinder;
import unnamed.ResourceUtil;
import unnamed.UiUtils;
import unnamed.BaseRecyclerAdapter;

public class TestFragment extends SimpleMultiTypeListFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List list = getDataList();
        // Each pass adds a new ShareInfo built from the same fixed arguments; only the timestamp,
        // taken fresh each time, can differ.
        for (int i = 0; i < 30; i++) {
            ShareInfo shareInfo = new ShareInfo(0, "", "", 10000,
                    "", 1, new Date().getTime());
            list.add(shareInfo);
        }
        // The same list object that was filled is handed back to the base class to show.
        setDataListAndRefresh(list);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_simple_multi_type_dv_bg_list_fragment;
    }

    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        View view = rootView.findViewById(R.id.fragment_simple_muti_dv_bg_list_dataListView);
        TTDataListView dataListView = (TTDataListView) view;
        // The list gets a white background and 56dp of bottom padding so the last row is not flush
        // with the bottom edge.
        dataListView.setBackgroundColor(ResourceUtil.getColor(R.color.global_color_white_4));
        dataListView.setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 56));
        return dataListView;
    }

    @Override
    public void onListRefresh(List list) {

    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classMap = new LinkedHashMap<>();
        // ShareInfo is the only type mapped, so every row uses ShareItemViewBinder.
        classMap.put(ShareInfo.class, new ShareItemViewBinder(getContext()));
        return classMap;
    }
}
