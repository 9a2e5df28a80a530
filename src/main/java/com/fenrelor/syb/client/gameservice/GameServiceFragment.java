/*
 * Hosts a two-page ViewPager of server-opening lists. Each page is a GameServiceListFragment built
 * with a different ServiceListProcessor: one for today (今日开服) and one for tomorrow (明日开服). The
 * layout is inflated in onCreateView and wired in onViewCreated, where the adapter gets its page
 * list before the pager and toolbar are bound to it. Page visibility is reported to PageTracker
 * between onResume and onPause, and back navigation logs a click event.
 */
package com.fenrelor.syb.client.gameservice;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TabTitleBarFragment;
import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageTracker;
import unnamed.BasePagerAdapter;
import unnamed.TodayRankItemHandler;
import unnamed.TomorrowServiceListProcessor;
import unnamed.TabToolbarTitle;
import unnamed.GameServicePagerAdapter;
import unnamed.LogFacade;

public class GameServiceFragment extends TabTitleBarFragment {

  public GameServiceFragment() {
  }

  public static GameServiceFragment newInstance() {
    return new GameServiceFragment();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onClickNavBack() {
    super.onClickNavBack();
    LogFacade.logEvent("NewService_List_Page",
        "NewService_List_Return_Click");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_pager, container, false);
  }

  @Override public void onPause() {
    super.onPause();
    // The page name must match the one passed to onPageStart in onResume so the two calls pair up.
    PageTracker.onPageEnd(getActivity(), "GameServiceFragment");
  }

  @Override public void onResume() {
    super.onResume();
    PageTracker.onPageStart(getActivity(), "GameServiceFragment");
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewPager viewPager = (ViewPager)view.findViewById(R.id.item_pager);
    // Uses the child fragment manager because the page fragments are nested inside this fragment,
    // so their lifecycle follows it.
    BasePagerAdapter pagerAdapter = new GameServicePagerAdapter(this, getChildFragmentManager());
    List<PagerInfo> pagerInfos = new ArrayList();
    pagerInfos.add(new PagerInfo(GameServiceListFragment.newInstance(new TodayRankItemHandler()),
        "今日开服"));
    pagerInfos.add(new PagerInfo(GameServiceListFragment.newInstance(new TomorrowServiceListProcessor()), "明日开服"));
    pagerAdapter.setPagerInfoList(pagerInfos);
    viewPager.setAdapter(pagerAdapter);
    // The toolbar is bound after the adapter is set, so its tabs can read the two page titles from
    // a populated pager.
    getToolbar().bindViewPager(viewPager);
    // A limit equal to the page count (2) keeps both list pages held by the pager, so switching
    // tabs does not destroy the other page.
    viewPager.setOffscreenPageLimit(pagerInfos.size());
  }

  @Override public void configTitleBar(TabToolbarTitle topToolbarTitle) {
    topToolbarTitle.setTitleGravity(Gravity.CENTER);
  }
}
