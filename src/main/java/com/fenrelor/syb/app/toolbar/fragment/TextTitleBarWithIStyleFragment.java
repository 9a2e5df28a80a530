/*
 * Supplies a FragmentEngineAdapter as the TitleBarConfig bar, keeping all title and menu behaviour
 * from TextTitleBarFragment.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.support.v4.app.FragmentActivity;

import unnamed.FragmentEngineAdapter;
import unnamed.TitleBarConfig;

public abstract class TextTitleBarWithIStyleFragment extends TextTitleBarFragment{

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new FragmentEngineAdapter(activity);
    }
}
