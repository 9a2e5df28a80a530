/*
 * Shows the gift packages of one game as a list, requested from the app service by game id and
 * drawn by one adapter bound to the gift package model. handleIntent copies the game id and
 * orientation from the launching intent into fields that onCreate, the adapter and each request
 * read. onActivityCreate builds the title bar, the landscape layout, the empty text and the first
 * refresh and request. Results for request type 204 replace the list contents.
 */
package com.fenrelor.syb.client.h5g;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AppService;
import unnamed.BaseRecyclerAdapter;
import unnamed.GiftPkgAdapter2;
import unnamed.H5PackageEventListener;
import unnamed.H5PkgCloseClickListener;
import unnamed.NotchHelper;
import unnamed.SeparatorDecoration;
import unnamed.ServiceLocator;
import unnamed.ToggleStateHolder;

public class H5PkgActivity extends MultiTypeListActivity {

    /**
     * Game whose packages are requested; zero is rejected in handleIntent.
     */
    public int gameId;
    /**
     * ActivityInfo orientation constant, sensor portrait when the intent lacks the extra;
     * landscape turns on full-screen layout and is also handed to the adapter.
     */
    public int orientation;

    /**
     * The back button and the spacer, when the layout has one, share one close listener.
     */
    private void initTitle() {
        findViewById(R.id.share).setVisibility(View.GONE);
        View spacer = findViewById(com.fenrelor.syb.R.id.spacer);
        H5PkgCloseClickListener ccl = new H5PkgCloseClickListener(this);
        findViewById(R.id.back).setOnClickListener(ccl);
        if (spacer != null) spacer.setOnClickListener(ccl);
        ((TextView) findViewById(skin.support.R.id.title)).setText("礼包");
    }

    @Override
    public void beforeOnCreate(Bundle savedInstanceState) {
        super.beforeOnCreate(savedInstanceState);

    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation (0), only the slide-out exit, runs after the activity finishes.
        overridePendingTransition(0, com.fenrelor.syb.R.anim.activity_slide_exit_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(orientation);
        // Registered with this activity as source so onDestroy can drop it with removeSource.
        EventCenter.addHandlerWithSource(this, new H5PackageEventListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.removeSource(this);
    }

    @Override
    public int getLayoutId() {
        return com.fenrelor.syb.R.layout.h5_pkg;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        initTitle();
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            // 避开刘海、水滴等不规则区域
            Pair<Integer, Integer> notchSize = NotchHelper.getInstance().getNotchWidthHeight();
            if (notchSize != null) {
                // Only the left edge is padded, by the pair's second value; with no notch data the
                // container keeps its padding.
                contentContainer.setPadding(notchSize.second, 0, 0, 0);
            }
        }
        setEmptyView("暂无礼包");
        startRefresh();
        requestData();
    }

    @NonNull
    @Override
    public LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
        LinkedHashMap<Class, BaseRecyclerAdapter> cls = new LinkedHashMap<>();
        // The map has a single entry, so only GiftPkgInfo items get an adapter.
        cls.put(GiftPkgInfo.class, new GiftPkgAdapter2(this, orientation));
        return cls;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        gameId = intent.getIntExtra("extra_game_id", 0);
        orientation = intent.getIntExtra("extra_activity_orientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // An intent without the game id extra yields 0 here and throws, stopping the activity from
        // requesting data for no game.
        if (gameId == 0) throw new IllegalArgumentException();
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        TTDataListView ttDataList = (TTDataListView) contentView.findViewById(R.id.recycler_view);
        ttDataList.getRecyclerView().addItemDecoration(new SeparatorDecoration(this));
        return ttDataList;
    }

    @Override
    public void onRequestSuccessOnUI(ToggleStateHolder stateHolder, int requestType) {
        super.onRequestSuccessOnUI(stateHolder, requestType);
        // Only type 204 updates the list; other types reach only the superclass handler.
        switch (requestType) {
            case 204:
                updateData((List<GiftPkgInfo>) stateHolder.getData());
                break;
        }
    }

    @Override
    public void onListRefresh(List data) {
        // A pull refresh ignores the given list and re-requests the same game.
        requestData();
    }

    private void requestData() {
        ServiceLocator.get(AppService.class).requestH5PkgList(gameId);
    }

    private void updateData(final List<GiftPkgInfo> infos) {
        setDataListAndRefresh(infos);
    }
}
