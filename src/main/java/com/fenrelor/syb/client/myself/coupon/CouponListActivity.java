/*
 * Shows the user's coupons as three swipeable tabs for unused, used and expired coupons, each a
 * CouponListFragment created with its status string, under a centered title. onActivityCreate
 * inflates the tab-and-pager layout, fills the pager and attaches the tab strip, then registers a
 * CouponEventHandler under the eventSource token. onDestroy removes handlers by that same token,
 * and onResume/onPause report the page to PageTracker under one fixed name.
 */
package com.fenrelor.syb.client.myself.coupon;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.app.toolbar.activity.TextTitleBarActivity;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.ttwj.R;

import unnamed.CouponEventHandler;
import unnamed.FragmentTitleAdapter;
import unnamed.PageTracker;
import unnamed.TitleBarConfig;

public class CouponListActivity extends TextTitleBarActivity {
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * Used only as an identity key: the handler is registered against this object, and onDestroy
     * passes the same instance to removeSource.
     */
    public Object eventSource = new Object();
    public FragmentTitleAdapter pagerAdapter;

    @Override
    public void configTitleBar(TitleBarConfig config) {
        config.setTitle("优惠券");
        config.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        setContentView(com.fenrelor.syb.R.layout.view_tab_vp);
        initView();
        initEventHandle();
    }

    private void initEventHandle() {
        EventCenter.addHandlerWithSource(eventSource,new CouponEventHandler(this));
    }

    private void initView(){
        viewPager = (ViewPager)findViewById(R.id.view_pager);
        tabLayout = (SlidingTabLayout)findViewById(R.id.tab_layout);

        // Tab order is the addFragment order: index 0 is UNUSED, 1 is USED, 2 is EXPIRED, and
        // setCurrentItem(0) opens on unused.
        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(CouponListFragment.newInstance("UNUSED"),
                getString(com.fenrelor.syb.R.string.coupon_status_un_use));
        pagerAdapter.addFragment(CouponListFragment.newInstance("USED"),
                getString(com.fenrelor.syb.R.string.coupon_status_used));
        pagerAdapter.addFragment(CouponListFragment.newInstance("EXPIRED"),
                getString(com.fenrelor.syb.R.string.coupon_status_out_of_date));
        viewPager.setAdapter(pagerAdapter);

        // The adapter must already be set on the pager here, because the tab strip reads its pages
        // and titles from it.
        tabLayout.setViewPager(viewPager);
        // With three pages, any limit of 2 or more keeps every page retained when the user swipes
        // away from it.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must use the same token as initEventHandle, or the CouponEventHandler stays registered
        // after the activity is gone.
        EventCenter.removeSource(eventSource);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(this, "CouponListActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(this, "CouponListActivity");
    }
}
