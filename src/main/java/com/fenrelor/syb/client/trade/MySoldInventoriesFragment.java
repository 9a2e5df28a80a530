/*
 * Shows the items a user has sold, split across three tabs. onCreate reads the starting tab index
 * and the user id from the fragment arguments. onViewCreated builds one
 * MySoldInventoryListFragment per tab, wires them into a pager adapter, the ViewPager and the
 * sliding tab layout, then selects the starting tab. A user id of 0 means the current user. It
 * changes the list arguments of the first two tabs and the title text.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseToolbarFragment;
import com.fenrelor.syb.model.PagerInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BasePagerAdapter;
import unnamed.MySoldInventoriesPagerAdapter;
import unnamed.PageTracker;
import unnamed.SoldInventoriesMenuListener;
import unnamed.TitleBar;

/***
 * 卖出的商品列表页面
 */
public class MySoldInventoriesFragment extends BaseToolbarFragment<TitleBar>{

    /***
     * 默认选中的标签页
     */
    private int autoSelectTab;
    private int userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced without a null check. A missing key makes getInt return 0,
        // which selects the first tab or treats the page as the current user's.
        Bundle bd = getArguments();
        autoSelectTab = bd.getInt("autoselecttab");
        //用户id，如果是我的话，id为0，读取已出售列表需要用到
        userId = bd.getInt("extra__user_id");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_sold_inventories_fragment,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SlidingTabLayout tabLayout = (SlidingTabLayout) view.findViewById(R.id.tl_refund);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_refund);
        BasePagerAdapter adapter = new MySoldInventoriesPagerAdapter(this, getChildFragmentManager());

        List<PagerInfo> mPagers = new ArrayList<>();
        // The second argument depends on the user. Id 0 gives 0 for "all" and 7 for "selling",
        // while any other id gives 8 and 2. The "sold" tab always uses 5.
        mPagers.add(new PagerInfo(MySoldInventoryListFragment.newInstance(0, userId == 0 ? 0 : 8, userId), "全部"));
        mPagers.add(new PagerInfo(MySoldInventoryListFragment.newInstance(0, userId == 0 ? 7 : 2, userId), "正在卖出"));
        mPagers.add(new PagerInfo(MySoldInventoryListFragment.newInstance(0, 5, userId), "已经卖出"));

        adapter.setPagerInfoList(mPagers);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // The limit equals the tab count of 3, so once created, every tab's list stays alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(mPagers.size());
        // autoSelectTab indexes the tab order above, from 0 to 2. It is applied after setViewPager
        // so the tab indicator follows the selection.
        viewPager.setCurrentItem(autoSelectTab);
    }

    @Override
    public TitleBar createToolBar(FragmentActivity activity) {
        return new TitleBar(activity);
    }

    @Override
    public void configTitleBar(TitleBar titleBar) {
        titleBar.setOnMenuItemClickListener(new SoldInventoriesMenuListener(this));
        // The title uses the same userId-is-0 test as the tab arguments.
        titleBar.setTitle(userId == 0 ? "我卖出的" : "TA卖出的");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // myTag is inherited from the base fragment and is passed to both page start and page end.
        PageTracker.onPageStart(getActivity(), myTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getActivity(), myTag);
    }
}
