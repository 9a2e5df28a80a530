/*
 * Shows one coupon activity as a header item followed by its coupons, loaded by actId and redrawn
 * by updateData. couponActInfo is a single object that updateData fills in place and that
 * CouponListAdapter holds from getClassProvider, so the adapter reads the latest state without
 * being rebuilt. A "get all" button claims the whole set through CouponService. Single coupons are
 * claimed through onCouponDetachGain, which CouponListAdapter calls as its listener.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AccountApi;
import unnamed.BaseRecyclerAdapter;
import unnamed.BackClickListener2;
import unnamed.CouponAdapter3;
import unnamed.CouponDetailCallback;
import unnamed.CouponDetailCallback2;
import unnamed.CouponDetachCallback;
import unnamed.CouponListAdapter;
import unnamed.CouponService;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ResourceUtil;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

/**
 * 优惠券详情
 */

public class CouponDetailFragment extends SimpleMultiTypeListFragment<TitleBarConfig>
        implements CouponListAdapter.OnCouponGainListener, View.OnClickListener {

    /**
     * Set from the extra_act_id argument in handleBundle and used for loading; the get-all request
     * uses couponActInfo's own id instead.
     */
    public int actId;
    /**
     * Never reassigned, so the reference handed to CouponListAdapter stays the one updateData
     * fills.
     */
    public CouponActInfo couponActInfo = new CouponActInfo();
    /**
     * Hidden in onCreateView; updateData shows it only for activities that are not splitable.
     */
    public View getAllContainer;
    public Button getAllButton;

    /**
     * Requires onCreateView to have set the container and button. The copy into couponActInfo
     * happens before the list is rebuilt, so the adapter sees the new state when onDataChanged
     * redraws.
     */
    public final void updateData(CouponActInfo info) {
        couponActInfo.cloneData(info);
        if(!couponActInfo.isSplitable()) {
            getAllContainer.setVisibility(View.VISIBLE);
            // When getGainable() is true, the button shows the gained text, is marked selected and
            // loses its click listener; otherwise it offers get-all and routes clicks to onClick.
            if (couponActInfo.getGainable()) {
                getAllButton.setSelected(true);
                getAllButton.setText(ResourceUtil.getString(R.string.coupon_status_gained));
                getAllButton.setOnClickListener(null);
            } else {
                getAllButton.setSelected(false);
                getAllButton.setText(ResourceUtil.getString(R.string.coupon_get_all));
                getAllButton.setOnClickListener(this);
            }
        } else {
            getAllContainer.setVisibility(View.GONE);
        }
        // List order is info first as the header, then its coupons in the order getCouponInfoList
        // returns them.
        clearData();
        addData(info);
        List<CouponInfo> couponInfos = info.getCouponInfoList();
        addDataAll(couponInfos);
        onDataChanged();
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> providers = new LinkedHashMap<>();
        // CouponListAdapter also receives this fragment as its gain listener and the shared
        // couponActInfo.
        providers.put(CouponActInfo.class, new CouponAdapter3(getActivity()));
        providers.put(CouponInfo.class, new CouponListAdapter(getActivity(), this, couponActInfo));
        return providers;
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // A missing key gives 0 as the id.
        actId = bundle.getInt("extra_act_id");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.detail_coupon;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(com.fenrelor.ttwj.R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull-to-refresh is off; the single load goes through onListRefresh, so the request code
        // lives in one place.
        setRefreshEnable(false);
        UiUtils.showLoadingDefault(getActivity());
        onListRefresh(null);
    }

    @Override
    public void onClick(View v) {
        // Only the get-all button is handled. A false checkLogin ends the click, and a guest
        // account is sent to login instead of claiming.
        if (v.getId() == R.id.get_all) {
            if (!checkLogin()) {
                return;
            }

            if (ServiceLocator.get(AccountApi.class).isGuest()) {
                NavigationUtil.getInstance().toLogin(getActivity(), true);
                return;
            }

            UiUtils.showLoadingDefault(getActivity());
            // Uses couponActInfo.getActId(), which is filled by the last updateData, so a loaded
            // detail is needed first.
            ServiceLocator.get(CouponService.class).
                    getGameCouponComposite(couponActInfo.getActId(),
                            new CouponDetailCallback2(CouponDetailFragment.this, CouponDetailFragment.this));
        }
    }

    @Override
    public void onCouponDetachGain(CouponInfo info, ResultCallback5 resultCallback) {
        if (!checkLogin()) {
            return;
        }

        UiUtils.showLoadingDefault(getActivity());
        // The coupon id is a string parsed to int, so a non-numeric id makes Integer.parseInt
        // throw NumberFormatException before any request. resultCallback is passed on inside
        // CouponDetachCallback.
        ServiceLocator.get(CouponService.class).
                getGameCouponDetach(Integer.parseInt(info.getId()),
                        new CouponDetachCallback(CouponDetailFragment.this,
                                CouponDetailFragment.this, resultCallback));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Both views are looked up on the root built by the superclass, so the layout from
        // getLayoutResId must contain both ids.
        getAllContainer = rootView.findViewById(R.id.get_all_container);
        getAllContainer.setVisibility(View.GONE);
        getAllButton = rootView.findViewById(R.id.get_all);
        return rootView;
    }

    @Override
    public void onListRefresh(List<?> datas) {
        // The datas argument is ignored; each call reloads the detail for actId.
        ServiceLocator.get(PrizeApi.class).requestCouponDetail(actId,
                new CouponDetailCallback(this, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Start and end use the same page name so the tracker can pair them.
        PageTracker.onPageEnd(getActivity(), "CouponDetailFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getActivity(), "CouponDetailFragment");
    }

    @Override
    public void configTitleBar(@NonNull TitleBarConfig titleBar) {
        titleBar.setNavClickListener(new BackClickListener2(this));
        titleBar.setTitle("优惠券详情");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }
}
