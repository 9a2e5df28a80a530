/*
 * Swaps in GrayPlaceholderStyle, a TitleBarConfig, so all inherited title bar setup applies to it.
 */
package com.fenrelor.syb.app.toolbar.activity;

import unnamed.GrayPlaceholderStyle;
import unnamed.TitleBarConfig;

public abstract class TextTitleBarWithTStyleActivity extends TextTitleBarActivity {

    @Override public TitleBarConfig createToolBar() {
        return new GrayPlaceholderStyle(this);
    }
}
