/*
 * Shows a game's top-up gift packages. onActivityCreated reads the game and package ids and calls
 * PrizeApi, and onRequestSuccessOnUI builds the list for tag 21. The list is a GameInfo header, a
 * CouponActInfo carrying the package timing, then each GiftPkgInfo with the game bundle id copied
 * in. Whether the game is H5 is learned from that response and pushed into giftPkgAdapter. A
 * PackageGainedListener is registered under eventSource for the view's lifetime.
 */
package com.fenrelor.syb.client.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GiftPkgDetailInfo;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CouponActAdapter;
import unnamed.GameH5Adapter;
import unnamed.GameListAdapter2;
import unnamed.GiftPkgAdapter3;
import unnamed.H5GameItemTypeResolver;
import unnamed.PackageGainedListener;
import unnamed.PageTracker;
import unnamed.PrizeApi;
import unnamed.ResourceUtil;
import unnamed.ServiceLocator;
import unnamed.TitleBarConfig;
import unnamed.ToggleStateHolder;
import unnamed.TopUpDetailBackListener;
import unnamed.UiUtils;

/**
 * 充值礼包详情
 */

public class TopUpPkgDetailFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {
    /**
     * Read from extra_game_id in onActivityCreated; the GameInfo header takes its id from here,
     * not from the response.
     */
    public int gameId;
    public int rechargePackageId;
    /**
     * False until a tag 21 response sets it from the assembled GameInfo.
     */
    public boolean h5Game;
    /**
     * Lists the packages; the detail hands it h5Game when it comes.
     */
    public GiftPkgAdapter3 giftPkgAdapter;
    /**
     * Key for the EventCenter handler added in onViewCreated and removed in onDestroyView.
     */
    public final Object eventSource = new Object();

    private void requestPkgInfo(int id, int rechargePackageIds) {
        // No callback object is passed; the shown result handling is in onRequestSuccessOnUI under
        // tag 21.
        ServiceLocator.get(PrizeApi.class).requestTopUpPkgDetail(id, rechargePackageIds);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> providers = new LinkedHashMap<>();
        // GameInfo is registered on the adapter itself with two views, and H5GameItemTypeResolver
        // picks between them per item, so GameInfo is absent from the returned map.
        getAdapter().register(GameInfo.class)
                .to(new GameListAdapter2(getActivity(), "充值礼包详情"),
                        new GameH5Adapter(getActivity(), "充值礼包详情"))
                .withLinker(new H5GameItemTypeResolver(this));

        providers.put(CouponActInfo.class, new CouponActAdapter(getActivity()));
        // h5Game is passed by value, so the detail sets the adapter's flag again when it comes.
        providers.put(GiftPkgInfo.class, giftPkgAdapter = new GiftPkgAdapter3(getActivity(), h5Game));

        return providers;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must be non-null; missing keys give 0 for either id.
        gameId = getArguments().getInt("extra_game_id");
        rechargePackageId = getArguments().getInt("extra_rechargepackage_id");
        // hideLoading is called in the tag 21 branch of onRequestSuccessOnUI.
        UiUtils.showLoadingDefault(getActivity());
        requestPkgInfo(gameId, rechargePackageId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removing by eventSource undoes the onViewCreated registration, so a recreated view does
        // not stack handlers.
        EventCenter.removeSource(eventSource);
    }

    /**
     * Left empty: refresh is disabled in onViewCreated, and the single load happens in
     * onActivityCreated.
     */
    @Override
    public void onListRefresh(List<?> datas) {
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getActivity(), "TopUpPkgDetailFragment");
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int tag) {
        super.onRequestSuccessOnUI(response, tag);

        switch (tag) {
            // Only tag 21 is handled here. Any other tag leaves the list unchanged.
            case 21:
                // Loading is hidden before the null check so it closes on both outcomes.
                UiUtils.hideLoading();
                GiftPkgDetailInfo detailInfo = (GiftPkgDetailInfo) response.getData();
                if (null == detailInfo) {
                    // A null detail leaves the current list untouched and shows the no-data empty
                    // view.
                    setEmptyView(ResourceUtil.getString(com.fenrelor.syb.R.string.no_data_hint), false);
                    showEmptyView();
                    return;
                }

                //礼包列表
                final List<Object> dataList = getDataList();
                dataList.clear();

                //游戏信息
                GameInfo gameInfo = new GameInfo();
                // The header copies display and discount fields from the detail, while its id
                // comes from the gameId argument.
                gameInfo.setGameId(gameId);
                gameInfo.setGameName(detailInfo.getGameName());
                gameInfo.setDiscount(detailInfo.getDiscount());
                gameInfo.setLimitDiscount(detailInfo.getLimitDiscount());
                gameInfo.setOriginDiscount(detailInfo.getOriginDiscount());
                gameInfo.setRechargeDiscount(detailInfo.getRechargeDiscount());
                gameInfo.setGameSize(detailInfo.getGameSize());
                gameInfo.setGameCategory(detailInfo.getGameCategory());
                gameInfo.setGameShortIntroduction(detailInfo.getGameShortIntroduction());
                gameInfo.setIconUrl(detailInfo.getIconUrl());
                gameInfo.setGameBundleId(detailInfo.getGameBundleId());
                gameInfo.setPlatform(detailInfo.getPlatform());
                // Read from the assembled GameInfo and stored on the fragment and the package list.
                h5Game = gameInfo.isH5Game();
                // Set before onDataChanged so package rows bind with the current flag.
                giftPkgAdapter.enabled = h5Game;
                dataList.add(gameInfo);

                CouponActInfo couponActInfo = new CouponActInfo();
                // Only these four fields are set; the rest of this CouponActInfo keeps its
                // defaults.
                couponActInfo.setStartTime(detailInfo.getStartTime());
                couponActInfo.setRechargepackageType(detailInfo.getRechargepackageType());
                couponActInfo.setRecLimitStartTime(detailInfo.getRecLimitStartTime());
                couponActInfo.setRecLimitEndTime(detailInfo.getRecLimitEndTime());
                dataList.add(couponActInfo);

                //礼包
                if (null != detailInfo.getGamePackageList()) {
                    // Each package gets the detail's game bundle id before being added; with a
                    // null package list, only the header and coupon rows are shown.
                    for (GiftPkgInfo info : detailInfo.getGamePackageList()) {
                        info.setGameBundleId(detailInfo.getGameBundleId());
                    }
                    dataList.addAll(detailInfo.getGamePackageList());
                }

                // One redraw after the header, coupon row and packages are in place.
                onDataChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getActivity(), "TopUpPkgDetailFragment");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off, matching the empty onListRefresh.
        setRefreshEnable(false);
        // Registered on each view creation and removed in onDestroyView under the same eventSource
        // key.
        EventCenter.addHandlerWithSource(eventSource, new PackageGainedListener(this));
    }

    @Override
    public void configTitleBar(@NonNull TitleBarConfig titleBar) {
        titleBar.setNavClickListener(new TopUpDetailBackListener(this));
        titleBar.setTitle("游戏礼包详情");
        titleBar.setTitleGravity(Gravity.CENTER);
    }

    @Override
    public TitleBarConfig createToolBar(FragmentActivity activity) {
        return new TitleBarConfig(activity);
    }
}
