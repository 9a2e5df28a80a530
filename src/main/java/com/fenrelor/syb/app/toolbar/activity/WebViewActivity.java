/*
 * Uses a WebViewTitleBar whose nav icon gets a listener built from this activity before the
 * subclass's configTitleBar hook runs; onClickNavBack is an empty hook for subclasses.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.WebNavBackClickListener;
import unnamed.WebViewTitleBar;

public abstract class WebViewActivity extends BaseToolbarActivity<WebViewTitleBar> {

    public void onClickNavBack() {
    }

    public abstract void configTitleBar(WebViewTitleBar toolbar);

    @Override public void initTitleBar() {
        toolbar.setNavIconOnClickListener(new WebNavBackClickListener(this));
        configTitleBar(toolbar);
    }

    @Override public WebViewTitleBar createToolBar() {
        return new WebViewTitleBar(this);
    }


}
