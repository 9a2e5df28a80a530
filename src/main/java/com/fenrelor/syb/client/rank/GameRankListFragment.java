/*
 * Shows one ranking list whose type comes from the "gameRankType" argument, defaulting to 1. On
 * lazy creation it asks DownloadManager2 for that rank. Every page of this class handles request
 * code 305, so each keeps only responses whose gamerankType parameter matches its own rankType. A
 * non-empty result is stored in rankInfo, and its cover image is fetched through Fresco into a
 * RankBitmapCallback built with this fragment. updateDataAfterLoadedBitmap then fills the list
 * with the rank type as a banner item followed by the ranked games. Messages to the handler
 * refresh the list, and they are dropped in onDestroyView.
 */
package com.fenrelor.syb.client.rank;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameRankInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.PageTracker;
import com.facebook.common.executors.CallerThreadExecutor;
import unnamed.FailureResponse;
import unnamed.ToggleStateHolder;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import unnamed.RankGameAdapter;
import unnamed.CollectionUtil;
import unnamed.UiUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import unnamed.RankBitmapCallback;
import unnamed.GameRankTypeSelector;
import unnamed.GameRankCardAdapter;
import unnamed.RankTopBannerBinder;
import com.facebook.imagepipeline.request.ImageRequest;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;

/**
 * 单个排行榜的Fragment
 */

public class GameRankListFragment extends SimpleMultiTypeListFragment implements Handler.Callback {

    /**
     * Uses the Looper of the thread that constructs the fragment and sends its messages to
     * handleMessage.
     */
    public Handler handler = new Handler(this);

    /**
     * Rank type: 1 for new, 2 for hot, 3 for discount, as named in getPageName.
     */
    public int rankType;

    /**
     * Last non-empty rank response, stored before its cover image is loaded.
     */
    public GameRankInfo rankInfo;


    private void requestData() {
        ServiceLocator.getService(DownloadManager2.class).requestGameRank(rankType);
    }

    /**
     * The type goes into the arguments under "gameRankType", which onCreate reads back.
     */
    public static GameRankListFragment newInstance(int type) {
        GameRankListFragment fragment = new GameRankListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("gameRankType", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rankType = getArguments().getInt("gameRankType", 1);
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无排行");
        startRefresh();
        requestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending messages keeps handleMessage from calling onDataChanged after the view
        // is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // The Integer item, the rank type placed first in the list, binds the top banner. GameInfo
        // is registered on the adapter itself with two adapters, and GameRankTypeSelector picks
        // one per item, so GameInfo is absent from the returned map.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> classProvider = new LinkedHashMap<>();
        classProvider.put(Integer.class, new RankTopBannerBinder());
        getAdapter().register(GameInfo.class)
                .to(new GameRankCardAdapter(getActivity(), rankType), new RankGameAdapter(getActivity(), rankType))
                .withLinker(new GameRankTypeSelector(this));
        return classProvider;
    }

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public TTDataListView obtainTTDataList(View rootView) {
        return (TTDataListView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onListRefresh(List dataList) {
        requestData();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onPageEnd(getContext(), getPageName());
    }

    @Override
    public void onRequestFailureOnUI(FailureResponse response, int requestCode) {
        super.onRequestFailureOnUI(response, requestCode);
        if (requestCode == 305) {
            // Example: a failure for the 人气榜 request carries gamerankType "2", so only the page
            // with rankType 2 shows the toast.
            String gameRankType = response.getRequest().getParams().get("gamerankType");
            int requestRankType = Integer.parseInt(gameRankType);
            if (rankType == requestRankType) {
                UiUtils.showToast(getContext(), "加载失败");
            }
        }
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
        super.onRequestSuccessOnUI(response, requestCode);
        if (requestCode == 305) {
            String gameRankType = response.getRequest().getParams().get("gamerankType");
            int requestRankType = Integer.parseInt(gameRankType);
            if (rankType == requestRankType) {
                updateData((GameRankInfo) response.getData());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageStart(getContext(), getPageName());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Refreshes only when there is data. Returning false lets the Handler's own handleMessage
        // run as well.
        if (!CollectionUtil.isEmpty(getDataList())) {
            onDataChanged();
        }
        return false;
    }

    private void updateData(GameRankInfo gameRankInfo) {
        // A null response or an empty game list shows the empty view and leaves rankInfo
        // unchanged.
        if (gameRankInfo == null || CollectionUtil.isEmpty(gameRankInfo.getGameInfoList())) {
            setDataListAndRefresh(null);
        } else {
            this.rankInfo = gameRankInfo;
            loadBlurIcon(gameRankInfo.getCover(), new RankBitmapCallback(this));
        }
    }

    /**
     * Example: three games give the list [rankType, g1, g2, g3] with ranks 1, 2 and 3 in response
     * order. setRank changes the response's own GameInfo objects. No adapter notification happens
     * here; onDataChanged is called from handleMessage.
     */
    public final void updateDataAfterLoadedBitmap(GameRankInfo gameRankInfo, Bitmap bitmap) {
        List<GameInfo> gameInfoList = gameRankInfo.getGameInfoList();

        List<Object> dataList = new ArrayList<>();

        getDataList().clear();
        dataList.add(rankType);
        dataList.addAll(gameInfoList);
        for (int i = 0; i < gameInfoList.size(); i++) {
            GameInfo game = gameInfoList.get(i);
            game.setRank(i + 1);
        }

        getDataList().addAll(dataList);
    }

    /**
     * The decoded cover goes to the subscriber, with the activity as caller context.
     * CallerThreadExecutor runs the subscriber on whichever thread completes the fetch.
     */
    private void loadBlurIcon(String url, BaseBitmapDataSubscriber target) {
        ImageRequest imageRequest = ImageRequest.fromUri(url);
        // The fetch result is delivered to the target on the calling thread.
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, getActivity()).subscribe(target, CallerThreadExecutor.getInstance());
    }

    @NonNull
    private String getPageName() {
        String pageName = "GameRankListFragment";

        switch (rankType) {
            case 1:
                pageName += "_new";
                break;
            case 2:
                pageName += "_hot";
                break;
            case 3:
                pageName += "_discount";
                break;
            default:
        }
        return pageName;
    }


    @Override
    public int getLayoutResId() {
        // The layout has to contain the recycler_view that obtainTTDataList looks up.
        return com.fenrelor.syb.R.layout.view_full_list;
    }
}
