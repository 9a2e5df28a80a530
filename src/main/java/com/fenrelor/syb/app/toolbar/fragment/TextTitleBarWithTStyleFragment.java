/*
 * Supplies a GrayPlaceholderStyle as the TitleBarConfig bar, keeping all title and menu behaviour
 * from TextTitleBarFragment.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.v4.app.FragmentActivity;

import unnamed.GrayPlaceholderStyle;
import unnamed.TitleBarConfig;

public abstract class TextTitleBarWithTStyleFragment extends TextTitleBarFragment{

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new GrayPlaceholderStyle(activity);
    }
}
