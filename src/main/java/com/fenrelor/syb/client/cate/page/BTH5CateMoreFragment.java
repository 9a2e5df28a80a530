/*
 * Shows one label's game list, "BT" or "H5", inside BTH5Activity's pager. The label comes from the
 * fragment arguments in onCreate, is sent with requestData, is used as the origin string for the
 * item binders, and filters the responses that come back in onRequestSuccessOnUI. Three nested
 * binders are registered for GameInfo items, and their click hooks only send logging and tracking
 * events.
 */
package com.fenrelor.syb.client.cate.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.fenrelor.syb.client.cate.CateMoreLabelBaseFragment;
import com.fenrelor.syb.model.GameInfo;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CateHomeView;
import unnamed.GameCardAdapter2;
import unnamed.GameH5ViewHolderFactory;
import unnamed.GameItemLinker;
import unnamed.LogFacade;
import unnamed.NewestGameItemProvider;
import unnamed.PageTracker;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;

public class BTH5CateMoreFragment extends CateMoreLabelBaseFragment {
    public String labelName;

    /**
     * Uses the same argument key that BTH5Activity fills, so pages made either way read their
     * label the same way in onCreate.
     */
    public static BTH5CateMoreFragment newInstance(String label) {
        BTH5CateMoreFragment fragment = new BTH5CateMoreFragment();
        Bundle args = new Bundle();
        args.putString("extra_str_label", label);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull @Override public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // Registers three binders for the GameInfo type, with a GameItemLinker built on this
        // fragment attached through withLinker; the first two receive the label from getFromWhere
        // as their origin.
        getAdapter().register(GameInfo.class)
                .to(new BtGameItemBinder(getActivity(), getFromWhere()),
                        new H5GameItemBinder(getActivity(), getFromWhere()),
                        new GameItemBinder(getActivity()))
                .withLinker(new GameItemLinker(this));
        return null;
    }

    @Override public String getFromWhere() {
        return labelName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no label the value is "", so requests go out with an empty label, and responses
        // match only when their "labelName" parameter is also "".
        labelName = getArguments().getString("extra_str_label", "");
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder holder, int requestCode) {
        super.onRequestSuccessOnUI(holder, requestCode);
        // Only responses with request code 102 and a "labelName" parameter equal to this page's
        // label replace the list. A response for the other page's label, or one with no label
        // parameter, leaves this list as it is.
        if (requestCode == 102) {
            String labelParam = holder.getRequest()
                    .getParams()
                    .get("labelName");
            if (labelParam != null && labelParam.equals(labelName)) {
                updateData((List<GameInfo>) holder.getData());
            }
        }
    }

    @Override public void requestData() {
        // The result comes back later through onRequestSuccessOnUI, where it is checked against
        // this label.
        ServiceLocator.get(CateHomeView.class)
                .requestCateMoreByLabel(labelName);
    }

    /**
     * The click hooks only log, using the game id as the event value.
     */
    public class BtGameItemBinder extends GameCardAdapter2 {

        public BtGameItemBinder(Context context, String fromx) {
            super(context, fromx);
        }

        @Override public void onGameClick(int gameId, String gameName) {
            LogFacade.logEvent("Bt_H5_GameList_Page", "Game_Item_Click", String.valueOf(gameId));
        }

        @Override public void onDownloadClick(int gameId, String gameName) {
            // Download clicks send two events: the tracker gets the game name and the log facade
            // gets the game id.
            PageTracker.trackEvent("special_cate_bt_item_download_click", gameName);
            LogFacade.logEvent("Bt_H5_GameList_Page", "Download_Button_Click",
                    String.valueOf(gameId));
        }
    }

    public class H5GameItemBinder extends GameH5ViewHolderFactory {
        public H5GameItemBinder(Activity activity, String fromWhere) {
            super(activity, fromWhere);
        }

        @Override public void onCardClick(int gameId, String gameName) {
            LogFacade.logEvent("Bt_H5_GameList_Page", "Game_Item_Click", String.valueOf(gameId));
        }

        @Override public void onPlayClick(int gameId, String gameName) {
            // As with the BT download, the play click goes to the tracker by game name and to the
            // log facade by game id.
            PageTracker.trackEvent("special_cate_h5_item_start_click", gameName);
            LogFacade.logEvent("Bt_H5_GameList_Page", "Online_Play_Click",
                    String.valueOf(gameId));
        }
    }

    public class GameItemBinder extends NewestGameItemProvider {
        public GameItemBinder(Context context) {
            super(context);
        }

        @Override
        public void onItemClick(int position) {
            // This binder's hook gets only a list position, so the event value is the position,
            // not a game id.
            LogFacade.logEvent("Bt_H5_GameList_Page", "Game_Item_Click", String.valueOf(position));
        }
    }
}
