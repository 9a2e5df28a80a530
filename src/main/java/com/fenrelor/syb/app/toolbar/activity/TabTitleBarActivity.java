/*
 * Uses a TabToolbarTitle as the bar. initTitleBar installs a nav icon listener built from this
 * activity, then calls the configTitleBar hook with the toolbar field. A per-id view cache is also
 * kept.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.view.View;

import java.util.HashMap;

import unnamed.TabNavIconClickListener;
import unnamed.TabToolbarTitle;

public abstract class TabTitleBarActivity extends BaseToolbarActivity<TabToolbarTitle> {
    public HashMap _$_findViewCache;

    public void configTitleBar(TabToolbarTitle titleBar) {
    }

    public void onNavIconClick() {
    }

    @Override
    public void initTitleBar() {
        this.setNavIconOnClickListener(new TabNavIconClickListener(this));
        this.configTitleBar(this.toolbar);
    }

    public final void setNavIconOnClickListener(View.OnClickListener clickListener) {
        this.toolbar.setNavIconOnClickListener(clickListener);
    }

    @Override
    public TabToolbarTitle createToolBar() {
        return new TabToolbarTitle(this);
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // Ids are boxed as map keys; a null lookup result is stored but reads back as a miss, so
        // findViewById runs again next time.
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
