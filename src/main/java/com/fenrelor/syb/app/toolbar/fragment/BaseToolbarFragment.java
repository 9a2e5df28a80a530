/*
 * Puts a title bar above the fragment's content. onCreate passes the arguments to handleBundle.
 * createMyView asks the subclass for a bar through createToolBar and returns its view, and
 * wrapView places that bar next to the content. onActivityCreated then runs initTitleBar, so
 * configTitleBar sees a bar that is already built.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenrelor.syb.app.toolbar.menu.MenuView;

import unnamed.MenuEntry;
import unnamed.TitleBar;

/**
 * desc   : 带有导航栏的fragment基类
 */
public abstract class BaseToolbarFragment<T extends TitleBar> extends LazyLoadFragment implements MenuView.OnMenuItemClickListener {

    /**
     * Set in createMyView; null until then, and stays null if createToolBar returns null.
     */
    public T toolbar;

    /**
     * 配置 TitleBar
     */
    public abstract void configTitleBar(T titleBar);

    public void initTitleBar() {
        configTitleBar(toolbar);
    }

    /**
     * 子类创建 toolBar
     */
    public abstract T createToolBar(FragmentActivity activity);

    /**
     * 处理传递参数
     */
    public void handleBundle(Bundle bundle) {

    }

    /**
     * Read only by the vertical layout; a floating bar never gets a divider.
     */
    public boolean hasTitleBarDivider() {
        return true;
    }

    /**
     * toolbar是否悬浮在整个view之上
     */
    public boolean isToolBarFloat() {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleBundle(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View createMyView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        toolbar = createToolBar(getActivity());
        // A null bar gives a null title view, which wrapView treats as no title bar, returning the
        // content alone.
        if (toolbar == null)
            return null;
        toolbar.setMenuItemClickListener(this);
        return toolbar.getView();
    }

    @Override
    public View wrapView(View titleBarView, View contentView) {
        if (titleBarView == null)
            return contentView;
        // A floating bar goes into a RelativeLayout after the content, so it is drawn over the top
        // of the content. Otherwise a vertical LinearLayout stacks the bar, the optional divider,
        // then the content.
        if (isToolBarFloat()) {
            return wrapByRelativeLayout(contentView);
        }
        return wrapByLinearLayout(contentView);
    }

    private View wrapByRelativeLayout(View view) {
        RelativeLayout relativeLayout = new RelativeLayout(view.getContext());
        relativeLayout.addView(view);
        relativeLayout.addView(toolbar.getView(), toolbar.getLayoutParams());
        return relativeLayout;
    }

    private View wrapByLinearLayout(View view) {
        LinearLayout linearLayout = new LinearLayout(view.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(toolbar.getView(), toolbar.getLayoutParams());
        if (hasTitleBarDivider()) {
            linearLayout.addView(toolbar.getDividerView());
        }
        linearLayout.addView(view);
        return linearLayout;
    }

    public T getToolbar() {
        return toolbar;
    }

    @Override
    public void onMenuItemClick(int titleId, MenuEntry menuEntry, View view) {

    }

}
