/*
 * Builds a SearchTitleBar as the fragment's title bar and installs a SearchBackClickListener on it
 * before the subclass's configTitleBar runs.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.v4.app.FragmentActivity;

import unnamed.SearchBackClickListener;
import unnamed.SearchTitleBar;

public abstract class SearchTitleBarFragment extends BaseToolbarFragment<SearchTitleBar> {

    @Override
    public void initTitleBar() {

        toolbar.setBackClickListener(new SearchBackClickListener(this));

        super.initTitleBar();
    }

    @Override
    public SearchTitleBar createToolBar(FragmentActivity activity) {
        return new SearchTitleBar(activity);
    }
}
