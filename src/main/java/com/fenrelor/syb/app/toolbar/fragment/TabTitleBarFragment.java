/*
 * Builds a TabToolbarTitle as the fragment's title bar and gives it a TabTitleBarBackListener
 * before configTitleBar runs; onClickNavBack is an empty hook for subclasses.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

import unnamed.TabToolbarTitle;
import unnamed.TabTitleBarBackListener;

public abstract class TabTitleBarFragment extends BaseToolbarFragment<TabToolbarTitle>
        implements MenuView.OnMenuItemClickListener {

    @Override
    public void initTitleBar() {

        toolbar.setBackClickListener(new TabTitleBarBackListener(this));

        super.initTitleBar();
    }

    @Override
    public TabToolbarTitle createToolBar(FragmentActivity activity) {
        return new TabToolbarTitle(activity);
    }

    public void onClickNavBack() {

    }

}
