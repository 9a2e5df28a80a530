/*
 * Shows one day's server-opening list; the day is fixed by the ServiceListProcessor passed to
 * newInstance, and without one onCreate finishes the activity. Loading is lazy: onCreateViewLazy
 * shows the refresh state and sends the request, and pull-to-refresh sends it again. Replies come
 * back through onRequestSuccessOnUI, which hands matching data to updateData. That method rebuilds
 * the list as one group row followed by the remaining entries, and the two row types are drawn by
 * the adapters registered in getClassProvider.
 */
package com.fenrelor.syb.client.gameservice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.LifecycleAwareAdapter;
import unnamed.ToggleStateHolder;
import unnamed.ServiceListProcessor;
import unnamed.GameServiceComparator;
import unnamed.ServiceInfoSortComparator;
import unnamed.CollectionUtil;
import unnamed.ServiceListAdapter;
import unnamed.GameServiceRecomm;
import unnamed.DownloadManager2;
import unnamed.ServiceLocator;

/**
 * 开服列表Fragment（区分今日开服和明日开服）
 *
 */
public class GameServiceListFragment extends SimpleMultiTypeListFragment {

  /**
   * 开服列表类型（今日开服/明日开服）
   */
  public ServiceListProcessor dayType;

  /**
   * Handed to dayType.prioritizeServices so the day-specific ordering runs before the top group is
   * picked.
   */
  public Comparator<GameServiceInfo> serviceInfoComparator = new GameServiceComparator(this);

  public static GameServiceListFragment newInstance(ServiceListProcessor dayType) {
    GameServiceListFragment gameServiceListFragment = new GameServiceListFragment();
    gameServiceListFragment.setDayType(dayType);
    return gameServiceListFragment;
  }

  /**
   * 请求开服列表
   */
  private void requestServiceList() {
    // The day's title is the request key; onRequestSuccessOnUI compares it with the serverType
    // parameter of the returned request.
    ServiceLocator.getService(DownloadManager2.class).requestGameServiceList(dayType.getTitle());
  }

  private void updateData(GameServiceInfoList gameServiceInfoList) {
    // Clears first so each response replaces what is shown instead of appending to it.
    getDataList().clear();
    dayType.prioritizeServices(gameServiceInfoList, serviceInfoComparator);

    List<GameServiceInfo> gameServiceInfos = gameServiceInfoList.getServiceInfoList();
    if (!CollectionUtil.isEmpty(gameServiceInfos)) {
      // 最多取10个类型为1、2、-1的开服信息放在顶部分组
      List<GameServiceInfo> serviceInfos = new ArrayList<>();
      Iterator<GameServiceInfo> iterator = gameServiceInfos.iterator();
      // Walks in the order prioritizeServices left, moving up to 10 entries of type 1, 2 or -1
      // into the group and dropping nulls met before the cap. Example: 15 entries, 12 of those
      // types, give a group of the first 10 such entries and leave 5 for the list below.
      while (iterator.hasNext()) {
        GameServiceInfo serviceInfo = iterator.next();
        if (serviceInfo == null) {
          iterator.remove();
        } else if (serviceInfo.getGameServiceType() == 1 || serviceInfo.getGameServiceType() == 2
            || serviceInfo.getGameServiceType() == -1) {
          if (serviceInfos.size() < 10) {
            serviceInfos.add(serviceInfo);
            iterator.remove();
          }
        }
        if (serviceInfos.size() >= 10) {
          break;
        }
      }
      // The group is always the first row, even when nothing matched and it is empty.
      getDataList().add(new GameServiceInfoList(serviceInfos));
      // Only the entries left outside the group are sorted, by ServiceInfoSortComparator, before
      // being appended.
      Collections.sort(gameServiceInfos, new ServiceInfoSortComparator(this));
      getDataList().addAll(gameServiceInfos);

      onDataChanged();
    } else {
      // Null or empty input clears the shown data instead of building a group.
      setDataListAndRefresh(null);
    }
  }

  @NonNull @Override
  public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
    LifecycleAwareAdapter adapter = getAdapter();
    // Rows are matched to adapters by class: the group object goes to GameServiceRecomm and single
    // entries go to ServiceListAdapter. Both adapters receive dayType.
    adapter.register(GameServiceInfoList.class,
        new GameServiceRecomm(getActivity(), dayType));
    adapter.register(GameServiceInfo.class,
        new ServiceListAdapter(getActivity(), dayType));
    return null;
  }

  @NonNull @Override public TTDataListView obtainTTDataList(View rootView) {
    return (TTDataListView)rootView.findViewById(R.id.recycler_view);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // dayType is set only through newInstance or setDayType. A fragment created any other way has
    // none and cannot build its request, so the host activity is closed.
    if (dayType == null) {
      finishActivity();
    }
  }

  @Override public void onCreateViewLazy(Bundle savedInstanceState) {
    super.onCreateViewLazy(savedInstanceState);
    setEmptyView("暂无开服");
    startRefresh();
    requestServiceList();
  }

  @Override public void onListRefresh(List dataList) {
    requestServiceList();
  }

  @Override public boolean needLazyLoad() {
    return true;
  }

  @Override public void onRequestSuccessOnUI(ToggleStateHolder response, int requestCode) {
    super.onRequestSuccessOnUI(response, requestCode);

    switch (requestCode) {
      case 308:
        String serverType =
            response.getRequest().getParams().get("serverType");
        // Only request code 308 is handled, and only when its serverType equals this page's title;
        // responses for another serverType are ignored here.
        if (serverType != null && serverType.equals(dayType.getTitle())) {
          updateData((GameServiceInfoList)response.getData());
        }
        break;
      default:
    }
  }

  public void setDayType(ServiceListProcessor dayType) {
    this.dayType = dayType;
  }

  @Override public int getLayoutResId() {
    return com.fenrelor.syb.R.layout.view_full_list;
  }
}
