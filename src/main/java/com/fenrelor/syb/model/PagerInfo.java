/*
 * Describes one page of a pager: a title plus either a ready Fragment instance or a fragment class
 * name with optional Bundle arguments. The constructors choose between these forms, so whichever
 * source is not supplied stays null and callers must check which one is set.
 */
package com.fenrelor.syb.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Pager的model
 */
public class PagerInfo {
    public Fragment pagerFragment;
    public String pagerTitle;
    /**
     * Set only through the constructors; there is no setter for the name.
     */
    public String fragmentName;
    public Bundle args;

    /**
     * Leaves every field null; values must come from the setters or direct field access.
     */
    public PagerInfo(){}

    public Bundle getArgs() {
        return args;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public Fragment getPagerFragment() {
        return pagerFragment;
    }

    public String getPagerTitle() {
        return pagerTitle;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    public void setPagerFragment(Fragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    public void setPagerTitle(String pagerTitle) {
        this.pagerTitle = pagerTitle;
    }

    /**
     * Name-based form: pagerFragment and args stay null.
     */
    public PagerInfo(String fragmentName, String pagerTitle) {
        this.fragmentName = fragmentName;
        this.pagerTitle = pagerTitle;
    }

    public PagerInfo(String fragmentName, String pagerTitle, Bundle args) {
        this.fragmentName = fragmentName;
        this.pagerTitle = pagerTitle;
        this.args = args;
    }

    /**
     * Instance-based form: fragmentName and args stay null.
     */
    public PagerInfo(Fragment pagerFragment, String pagerTitle) {
        this.pagerFragment = pagerFragment;
        this.pagerTitle = pagerTitle;
    }
}
