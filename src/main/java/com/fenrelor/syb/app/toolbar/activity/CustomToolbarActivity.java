package com.fenrelor.syb.app.toolbar.activity;

import unnamed.CustomTitleBar;

public abstract class CustomToolbarActivity extends BaseToolbarActivity<CustomTitleBar> {

    public abstract void configToolbar(CustomTitleBar toolbar);

    @Override
    public void initTitleBar() {
        // getToolbar builds a new bar if the field is still null. configToolbar receives that
        // instance.
        configToolbar(getToolbar());
    }

    @Override
    public CustomTitleBar createToolBar() {
        return new CustomTitleBar(this);
    }
}
