/*
 * Base activity that builds a title bar of type T through the subclass's createToolBar, adds its
 * view and optional divider to contentContainer, and lets subclasses configure it in initTitleBar.
 * Each setContentView overload calls initTitleBar after the superclass has set the content. A
 * createToolBar that returns null leaves no title bar, and showTitleBar and hideTitleBar then do
 * nothing.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.app.toolbar.menu.MenuView;

import unnamed.MenuEntry;
import unnamed.TitleBar;

public abstract class BaseToolbarActivity<T extends TitleBar> extends BaseActivity implements MenuView.OnMenuItemClickListener {
    public T toolbar;

    public abstract T createToolBar();

    public abstract void initTitleBar();

    public T getToolbar() {
        // While the field is still null this returns a newly created bar without storing it, so
        // each such call gives a different instance.
        return toolbar == null ? createToolBar() : toolbar;
    }

    public void hideTitleBar() {
        if (toolbar != null)
            toolbar.getTitleBarView().setVisibility(View.GONE);
    }

    public void setTitleGravity(int toLeft) {
        toolbar.setTitleGravity(toLeft);
    }

    @Override
    public void initToolBar() {
        toolbar = createToolBar();
        // Null means the subclass wants no title bar, so the listener, the bar view and the
        // divider are all skipped.
        if (toolbar == null) return;

        toolbar.setOnMenuItemClickListener(this);
        View titleBar = toolbar.getTitleBarView();
        contentContainer.addView(titleBar, toolbar.getTitleBarLayoutParams());
        if (hasTitleBarDivider()) {
            View titleBarDivider = toolbar.getDividerView();
            contentContainer.addView(titleBarDivider);
        }
    }

    public void showTitleBar() {
        if (toolbar != null)
            toolbar.getTitleBarView().setVisibility(View.VISIBLE);
    }

    public boolean hasTitleBarDivider() {
        return true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initTitleBar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initTitleBar();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initTitleBar();
    }

    @Override
    public void onMenuItemClick(int position, MenuEntry menuEntry, View view) {

    }

}
