/*
 * Shows a game's information as a single list row, loaded lazily when the fragment's view is first
 * created. requestData asks DownloadManager2 for the information without passing a callback. The
 * result arrives through onRequestSuccessOnUI under request code 303, which replaces the list with
 * that one GInformationInfo item, drawn by GameDetailInfoAdapter. The game name and style colors
 * read in onCreate feed that adapter and the list background.
 */
package com.fenrelor.syb.client.game.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CompletedResult;
import unnamed.DownloadManager2;
import unnamed.GameDetailInfoAdapter;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;

public class GInformationFragment extends SimpleMultiTypeListFragment {

    @Override
    public boolean needLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return com.fenrelor.syb.R.layout.view_full_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here. Missing ints read as 0, so a zero style color means
        // none was given.
        Bundle intent = getArguments();
        gameName = intent.getString("extra_game_name");
        gameId = intent.getInt("extra_game_id");
        fromWhere = intent.getString("extra_from_where");
        styleColor = intent.getInt("extra_game_style_color");
        darkStyleColor = intent.getInt("extra_game_style_dark_color");
    }

    @Override
    public void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setEmptyView("暂无资讯");
        startRefresh();
        requestData();
    }

    public void requestData(){
        ServiceLocator.get(DownloadManager2.class).requestGameInformation(gameId);
    }

    @Override
    public void onListRefresh(List dataList) {

    }

    @Override
    public TTDataListView obtainTTDataList(View contentContainer) {
        TTDataListView rvList = (TTDataListView) contentContainer.findViewById(R.id.recycler_view);
        rvList.getRecyclerView().setNestHVComfortEnable(false);
        // A nonzero style color lets the background show through; without one the list gets a
        // plain white background.
        if (styleColor != 0){
            rvList.setBackgroundColor(Color.TRANSPARENT);
        }else {
            rvList.setBackgroundColor(Color.WHITE);
        }
        return rvList;
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder data, int reqCode) {
        super.onRequestSuccessOnUI(data, reqCode);
        switch (reqCode){
            case 303:
                GInformationInfo giData = (GInformationInfo) data.getData();
                // The list is cleared before the item is added, so repeated 303 responses still
                // leave exactly one row.
                notifyRefreshFinish();
                getDataList().clear();
                getDataList().add(giData);
                onDataChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestCompletedOnUI(CompletedResult data, int reqCode) {
        super.onRequestCompletedOnUI(data, reqCode);
        // Once request 303 completes, pull to refresh is turned off, so the user cannot pull to
        // reload the information.
        if (reqCode == 303){
            setRefreshEnable(false);
        }
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        GameDetailInfoAdapter presenter = new GameDetailInfoAdapter(getActivity(), gameName, styleColor,darkStyleColor);
        map.put(GInformationInfo.class, presenter);
        return map;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        checkStat();
    }

    private void checkStat() {
        // equals is called on the constant, so a null fromWhere simply skips tracking. When opened
        // from that source, the event is sent every time the tab becomes visible.
        if (!GDetailFragmentV2.Companion.getFromNormalBookDetail().equals(fromWhere))return;
        PageTracker.trackEvent("click_bgame_tab_information");
    }

    public String gameName;
    public String fromWhere;
    public int styleColor;
    public int darkStyleColor;

    /**
     * onCreate overwrites gameName and gameId from the arguments, so these setters only stick when
     * called after it.
     */
    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int gameId;

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
