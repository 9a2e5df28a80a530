/*
 * Shows one coupon list for the single status (UNUSED, USED or EXPIRED) held in its arguments.
 * Loading is lazy: when the lazy view is built, it adds item spacing, sets the empty and failure
 * texts, shows the refresh state and sends a tag-31 request through CouponService. Pull-to-refresh
 * sends another request only when none is pending, as tracked by loading3. Tag 31 serves all three
 * status pages, so both response handlers drop responses whose status parameter is not this
 * page's. The unused page also sends its list size to ICouponEvent clients.
 */
package com.fenrelor.syb.client.myself.coupon;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.manager.event.ICouponEvent;
import com.fenrelor.syb.model.CouponInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CouponAdapter;
import unnamed.CouponService;
import unnamed.FailureResponse;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;

public class CouponListFragment extends SimpleMultiTypeListFragment {
    /**
     * True while a tag-31 request from this fragment is outstanding. Success and failure for tag
     * 31 of this fragment's status both clear it.
     */
    public boolean loading3;
    /**
     * Selects the requested list, the empty-view text and the adapter mode, and decides whether
     * counts are broadcast.
     */
    public String couponStatus;//优惠券状态

    /**
     * The status goes into the arguments Bundle so it survives fragment re-creation; onCreate
     * reads it back under the same "coupon_status" key.
     */
    public static CouponListFragment newInstance(String couponStatus) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("coupon_status",couponStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the argument is missing, the page acts as the unused list.
        couponStatus = getArguments().getString("coupon_status","UNUSED");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Runs from the lazy-load path, since needLazyLoad returns true, not from onViewCreated.
        getDataListView().getRecyclerView().addItemDecoration(new ItemSpacingDecoration());
        initEmptyView();
        initFailView();
        // startRefresh shows the refreshing state before the request goes out; notifyRefreshFinish
        // in either response handler ends it.
        startRefresh();
        loadCouponList();
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        TTDataListView dataListView = (TTDataListView)rootView.findViewById(R.id.recycler_view);
        // 16dp of bottom padding with clipping off lets the last card scroll clear of the bottom
        // edge while rows still draw through the padding.
        dataListView.getRecyclerView().setPadding(0,0,0,UiUtils.dipToPx(getContext(),16.0F));
        dataListView.getRecyclerView().setClipToPadding(false);
        return dataListView;
    }

    private void initEmptyView(){
        String message = "暂无优惠券";
        // An unknown status keeps the generic text set above; UNUSED assigns that same text
        // explicitly.
        switch (couponStatus){
            case "UNUSED":
                message = "暂无优惠券";
                break;
            case "USED":
                message = "暂无已使用优惠券";
                break;
            case "EXPIRED":
                message = "暂无已过期优惠券";
                break;
        }
        setEmptyView(message);
    }

    private void initFailView(){
        setFailView("加载列表出错，请下拉刷新");
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder result, int tag) {
        super.onRequestSuccessOnUI(result,tag);
        //31: 用户优惠券列表请求
        if (tag == 31){
            String status = result.getRequest().getParams().get("status");
            //不是当前状态的列表
            if (!couponStatus.equals(status)) return;
            List<CouponInfo> couponInfoList = (List<CouponInfo>) result.getData();
            // Cleared only after the status check passes, so only a response to this page's own
            // request re-enables refresh.
            loading3 = false;
            setDataListAndRefresh(couponInfoList);
            notifyRefreshFinish();
            // A null list is still passed to setDataListAndRefresh, but no count event is sent.
            if (couponInfoList != null){
                //通知未使用数量变化
                notifyUnusedAmountChange(couponInfoList.size());
            }
        }
    }

    private void notifyUnusedAmountChange(int unUsedCount){
        // Only the unused page broadcasts, so the number is always the size of the unused list;
        // for example, 4 returned coupons sends 4.
        if ("UNUSED".equals(couponStatus)){
            EventCenter.notifyClients(ICouponEvent.class,"onUnusedAmount",unUsedCount);
        }
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse result, int tag) {
        super.onRequestFailureOnUI(result, tag);
        if (tag == 31){
            //不是当前状态的列表
            if (!couponStatus.equals(result.getRequest().getParams().get("status"))) return;
            loading3 = false;
            showFailView();//显示失败
            notifyRefreshFinish();
        }
    }

    private void loadCouponList(){
        // Set before the request is sent, so a pull-to-refresh during the request cannot start a
        // second one.
        loading3 = true;
        ServiceLocator.get(CouponService.class).requestUserCouponList(couponStatus);
    }

    @Override
    public void onListRefresh(List result) {
        // A refresh while a request is pending is ignored; the result argument is not used either
        // way.
        if (!loading3) {
            loadCouponList();
        }
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classProvider = new LinkedHashMap<>();
        // Each CouponInfo row is drawn by a CouponAdapter that is given this page's status.
        classProvider.put(CouponInfo.class, new CouponAdapter(getActivity(),couponStatus));
        return classProvider;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @NonNull
    private String getPageName() {
        // Every branch returns the same name, so all three tabs report to PageTracker as one page.
        switch (couponStatus) {
            case "UNUSED":
                return "CouponListFragment";
            case "USED":
                return "CouponListFragment";
            case "EXPIRED":
                return "CouponListFragment";
            default:
                return "CouponListFragment";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onResume(getContext(),getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPause(getContext(),getPageName());
    }

    /**
     * 给Item顶部加上间距
     */
    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration{
        public ItemSpacingDecoration() {}

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item, the first included, gets 10dp above it and no offset on the other sides.
            outRect.set(0, UiUtils.dipToPx(getContext(), 10.0F), 0, 0);
        }
    }
}
