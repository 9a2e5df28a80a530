/*
 * Uses a TitleBarConfig as the title bar and installs a NavBackClickListener3 before
 * configTitleBar runs. Its setters forward titles, popup menus and right-button state straight to
 * that bar.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

import java.util.List;

import unnamed.MenuEntry;
import unnamed.NavBackClickListener3;
import unnamed.TitleBarConfig;

/**
 * desc   : 最基础的 TitleBar  实现 Text 形式的标题
 */
public abstract class TextTitleBarFragment extends BaseToolbarFragment<TitleBarConfig>
        implements MenuView.OnMenuItemClickListener {

    @Override
    public void initTitleBar() {

        toolbar.setBackClickListener(new NavBackClickListener3(this));

        super.initTitleBar();
    }


    /**
     * Empty, so menu clicks do nothing unless a subclass overrides this.
     */
    @Override
    public void onMenuItemClick(int titleId, MenuEntry menuEntry, View view) {

    }

    public void onClickNavBack() {

    }

    /**
     * These setters dereference toolbar directly, so they work only after createMyView has built
     * the bar, for example from configTitleBar or later.
     */
    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public void setMenuPopup(List<MenuEntry> menuEntries) {
        toolbar.setMenuPopup(menuEntries);
    }
    public void setMenuPopup(int mode,List<MenuEntry> menuEntries) {
        toolbar.setMenuPopup(mode, menuEntries);
    }
    public void setRightButtonText(CharSequence text) {
        toolbar.setRightButtonText(text);
    }

    public void setRightButtonEnable(boolean enabled) {
        toolbar.setRightButtonEnabled(enabled);
    }

    public void setRightButtonIcon(@DrawableRes int resId) {
        toolbar.setRightButtonIcon(resId);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }

}
