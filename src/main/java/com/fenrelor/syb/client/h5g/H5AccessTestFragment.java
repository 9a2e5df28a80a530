/*
 * Lists H5 games for integration testing, with two fixed demo entries placed before the server's
 * list. onActivityCreated sets the empty text, shows the refresh state and asks AppService for all
 * H5 game info; pull-to-refresh asks again. The reply is handled in onRequestSuccessOnUI, and
 * H5GameItemAdapter draws each GameInfo row. The title bar is a WebViewTitleBar; its title reports
 * which web view is in use, and its more-menu is enabled with items from MenuConfig.
 */
package com.fenrelor.syb.client.h5g;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.app.toolbar.menu.MenuView;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ToggleStateHolder;
import unnamed.NetworkStatus;
import unnamed.WebViewTitleBar;
import unnamed.H5GameItemAdapter;
import unnamed.MenuConfig;
import unnamed.AppService;
import unnamed.CouponTimeStore;
import unnamed.H5MenuItemClickListener;
import unnamed.ServiceLocator;

/**
 * H5测试接入页面
 *
 */
public class H5AccessTestFragment
    extends SimpleMultiTypeListFragment<WebViewTitleBar> {

  @NonNull @Override
  public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
    // Maps each row class to its adapter; GameInfo is the only row type here.
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    linkedHashMap.put(GameInfo.class, new H5GameItemAdapter(getActivity()));
    return linkedHashMap;
  }

  @Override public TTDataListView obtainTTDataList(View rootView) {
    return (TTDataListView)rootView.findViewById(R.id.recycler_view);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setEmptyView("暂无");

    List<GameInfo> list = new ArrayList<>();

    startRefresh();
    requestData();
  }

  private void requestData() {
    ServiceLocator.getService(AppService.class).getAllH5GameInfo();
  }

  @Override public void onListRefresh(List dataList) {
    requestData();
  }

  @Override public void onRequestSuccessOnUI(ToggleStateHolder holder, int requestCode) {
    super.onRequestSuccessOnUI(holder, requestCode);
    switch (requestCode) {
      // Request code 206 is the only one handled. A null list adds nothing and skips
      // onDataChanged.
      case 206:
        GameInfoList list = (GameInfoList)holder.getData();
        if (list != null) {
          // The debug and non-debug branches build the same pair of entries but differ in bundle
          // id, game id and host.
          if (ServiceLocator.getService(NetworkStatus.class).isDebugService()) {
            GameInfo h5GameInfo = new GameInfo();
            h5GameInfo.setGameName("sampleH5Demo竖屏");
            h5GameInfo.setGameBundleId("com.example.h5demo.debug");
            h5GameInfo.setGameId(10002);
            // The two entries differ only in ttwanOrientation: 0 for the portrait (竖屏) entry and 1
            // for the landscape (横屏) entry.
            h5GameInfo.setGameDownloadUrl("https://h5-test.example/1.html?gameId=10002"
                + "&ttwanOrientation=0");
            getDataList().add(h5GameInfo);
            GameInfo h5GameInfo1 = new GameInfo();
            h5GameInfo1.setGameName("sampleH5Demo横屏");
            h5GameInfo1.setGameBundleId("com.example.h5demo.debug");
            h5GameInfo1.setGameId(10002);
            h5GameInfo1.setGameDownloadUrl("https://h5-test.example/1.html?gameId=10002"
                + "&ttwanOrientation=1");
            getDataList().add(h5GameInfo1);
          } else {
            GameInfo h5GameInfo = new GameInfo();
            h5GameInfo.setGameName("sampleH5Demo竖屏");
            h5GameInfo.setGameBundleId("com.example.h5demo");
            h5GameInfo.setGameId(12611);
            h5GameInfo.setGameDownloadUrl("https://h5.example/1.html?gameId=12611"
                + "&ttwanOrientation=0");
            getDataList().add(h5GameInfo);
            GameInfo h5GameInfo1 = new GameInfo();
            h5GameInfo1.setGameName("sampleH5Demo横屏");
            h5GameInfo1.setGameBundleId("com.example.h5demo");
            h5GameInfo1.setGameId(12611);
            h5GameInfo1.setGameDownloadUrl("https://h5.example/1.html?gameId=12611"
                + "&ttwanOrientation=1");
            getDataList().add(h5GameInfo1);
          }
          // The server's games follow the demo pair, and onDataChanged redraws once both have been
          // added.
          getDataList().addAll(list.getGameInfoList());
          onDataChanged();
        }
        break;
      default:
    }
  }

  private MenuView.OnMenuItemClickListener getMoreMenuListener() {
    // Each call creates a new listener that holds this fragment.
    return new H5MenuItemClickListener(this);
  }

  @Override
  public void configTitleBar(WebViewTitleBar webViewTitleBar1) {
    super.configTitleBar(webViewTitleBar1);
    // The text depends on CouponTimeStore.isX5WebView(), so the title names the web implementation
    // that this check reports.
    webViewTitleBar1.setTitle(
        CouponTimeStore.isX5WebView() ? "h5接入调试(当前web:X5)" : "h5接入调试(当前web:原生)");
    webViewTitleBar1.setMoreMenuEnabled(true);
    webViewTitleBar1.setOnMenuItemClickListener(getMoreMenuListener());
    webViewTitleBar1.setMenuItems(MenuConfig.getMoreMenuItems());
  }

  @Override public WebViewTitleBar createToolBar(FragmentActivity activity) {
    // Supplies the WebViewTitleBar type that configTitleBar receives.
    WebViewTitleBar webViewTitleBar = new WebViewTitleBar(activity);
    return webViewTitleBar;
  }

  @Override public int getLayoutResId() {
    return com.fenrelor.syb.R.layout.view_full_list;
  }
}
