/*
 * Title bar activity built on TitleBarConfig: initTitleBar sets a nav icon listener wrapping this
 * activity, then has the subclass configure the bar. The setters forward title, nav icon,
 * background and right-button settings straight to the toolbar field, so they need initToolBar to
 * have created it.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;

import java.util.List;

import unnamed.MenuEntry;
import unnamed.TextNavIconClickListener;
import unnamed.TitleBarConfig;

public abstract class TextTitleBarActivity extends BaseToolbarActivity<TitleBarConfig> {

    public abstract void configTitleBar(TitleBarConfig toolbar);

    @Override public void initTitleBar() {
        setNavIconOnClickListener(new TextNavIconClickListener(this));
        configTitleBar(toolbar);
    }

    @Override public TitleBarConfig createToolBar() {
        return new TitleBarConfig(this);
    }

    public void setMenuPopup(final List<MenuEntry> list) {
        ((TitleBarConfig)toolbar).setMenuPopup(list);
    }

    public void setMenuPopup(final int index, final List<MenuEntry> list) {
        ((TitleBarConfig)toolbar).setMenuPopup(index, list);
    }


    /**
     * Empty by default; subclasses override it to react to menu entries.
     */
    @Override public void onMenuItemClick(int position, MenuEntry menuEntry, View view) {

    }

    public void onNavIconClick() {
    }

    public void setNavIcon(@DrawableRes int res) {
        this.toolbar.setNavIcon(res);
    }

    public void setToolbarBackgroundResource(@DrawableRes int res) {
        this.toolbar.setBackgroundResource(res);
    }

    public void setRightButtonText(CharSequence text) {
        this.toolbar.setRightButtonText(text);
    }

    public void setRightButtonIcon(@DrawableRes int res) {
        this.toolbar.setRightButtonIcon(res);
    }

    public void setRightButtonEnable(boolean enable) {
        this.toolbar.setRightButtonEnable(enable);
    }

    @Override public void setTitle(CharSequence title) {
        // Overrides the activity title without calling super, so the text goes only to the custom
        // bar.
        this.toolbar.setTitle(title);
    }

    @Override public void setTitle(@StringRes int res) {
        // The resource is resolved to text and routed through the CharSequence overload, so both
        // overloads end up on the toolbar.
        this.setTitle(getText(res));
    }


    public void setNavIconOnClickListener(View.OnClickListener clickListener) {
        this.toolbar.setNavIconOnClickListener(clickListener);
    }
}
