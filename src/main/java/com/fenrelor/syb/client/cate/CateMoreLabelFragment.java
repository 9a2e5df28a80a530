/*
 * Concrete game list page for one sort id and label id, read from the fragment arguments. It loads
 * its games through the CateHomeView service, with a CateMoreLabelCallback built from this
 * fragment.
 */
package com.fenrelor.syb.client.cate;

import android.os.Bundle;

import unnamed.CateMoreLabelCallback;
import unnamed.CateHomeView;
import unnamed.ServiceLocator;

public class CateMoreLabelFragment extends CateMoreLabelBaseFragment {

    public int labelId;
    public int sortId;

    /**
     * Uses the same argument keys that CateMoreActivity writes into its page bundles, so pages
     * built either way read the same.
     */
    public static CateMoreLabelFragment newInstance(int sortId, int labelId) {
        CateMoreLabelFragment fragment = new CateMoreLabelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_sort_id", sortId);
        bundle.putInt("extra_label_id", labelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are read in onCreate, which runs before the lazy view creation that calls
        // requestData. Either id may be 0 (the "all" tab uses label id 0).
        sortId = getArguments().getInt("extra_sort_id");
        labelId = getArguments().getInt("extra_label_id");
    }

    @Override
    public void requestData() {
        ServiceLocator.getService(CateHomeView.class)
                .requestCateLabelList(sortId, labelId, new CateMoreLabelCallback(this, this));
    }

    @Override
    public String getFromWhere() {
        return "分类更多";
    }
}
