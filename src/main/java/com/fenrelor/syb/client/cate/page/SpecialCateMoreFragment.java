/*
 * Shows the games under one label on a "more" page. newInstance stores the label in the arguments,
 * onCreate reads it back, and requestData asks CateHomeView for that label's games. A success with
 * id 102 updates the list only when the request's labelName parameter equals this fragment's
 * label. The label also serves as the from-where value handed to the game card and H5 providers.
 */
package com.fenrelor.syb.client.cate.page;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.CateMoreLabelBaseFragment;
import com.fenrelor.syb.model.GameInfo;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.GameCardAdapter2;
import unnamed.GameH5ViewHolderFactory;
import unnamed.GameItemLinker;
import unnamed.NewestGameItemProvider;
import unnamed.ToggleStateHolder;
import unnamed.ServiceLocator;
import unnamed.CateHomeView;
import unnamed.BaseRecyclerAdapter;

public class SpecialCateMoreFragment extends CateMoreLabelBaseFragment {
    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String EXTRA_STR_LABEL = "extra_str_label";

    public String label;

    public static SpecialCateMoreFragment newInstance(String label) {
        Bundle args = new Bundle();
        args.putString(EXTRA_STR_LABEL, label);
        SpecialCateMoreFragment fragment = new SpecialCateMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to an empty string when no label was passed, so later equals checks never see
        // null.
        label = getArguments().getString(EXTRA_STR_LABEL, "");
    }

    @Override
    public void requestData() {
        // Results come back through onRequestSuccessOnUI.
        ServiceLocator.getService(CateHomeView.class).requestCateMoreByLabel(label);
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int requestId) {
        super.onRequestSuccessOnUI(result, requestId);
        switch (requestId) {
            case 102:
                String requestLabel = result.getRequest().getParams().get("labelName");
                // A reply whose labelName differs from this fragment's label is dropped, so the
                // list only ever holds this label's games.
                if (requestLabel != null && requestLabel.equals(label))
                    updateData((List<GameInfo>) result.data);
                break;
        }
    }

    @Override
    public String getFromWhere() {
        // Passed to GameCardAdapter2 and GameH5ViewHolderFactory when they are built in
        // getClassProvider.
        return label;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // All three GameInfo providers are registered straight on the adapter with a shared linker
        // that picks one per game, so no class map is returned.
        getAdapter().register(GameInfo.class)
                .to(new GameCardAdapter2(getActivity(), getFromWhere()),
                        new GameH5ViewHolderFactory(getActivity(), getFromWhere()),
                        new NewestGameItemProvider(getActivity()))
                .withLinker(new GameItemLinker(this));
        return null;
    }
}
