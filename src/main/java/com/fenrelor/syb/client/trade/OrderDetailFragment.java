/*
 * Shows the detail of one order as a list of at most two rows: an OrderDetailInfo row, followed by
 * a row wrapping its trade materials when trade info is present. Each row is drawn by the binder
 * mapped to its class. onCreate reads the inventory id from the fragment arguments and rejects 0,
 * then onActivityCreated turns off pull-to-refresh and requests page 0. updateData replaces the
 * whole list with the result.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.OrderDetailInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.widget.list.TTDataListView;
import com.fenrelor.ttwj.R;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ResourceUtil;
import unnamed.OrderDetailCallback;
import unnamed.OrderDetailBinder;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;
import unnamed.PropsService;
import unnamed.MaterialListBinder;
import unnamed.ServiceLocator;

public class OrderDetailFragment extends SimpleMultiTypeListFragment<TitleBarConfig> {
  public int inventoryId;

  @Override public int getLayoutResId() {
    return com.fenrelor.syb.R.layout.view_full_list;
  }

  @Override public TitleBarConfig createToolBar(FragmentActivity activity) {
    return new TitleBarConfig(activity);
  }

  @Override public void configTitleBar(TitleBarConfig toolbarHelper) {
    super.configTitleBar(toolbarHelper);
    toolbarHelper.setTitle("订单详情");
    toolbarHelper.setTitleGravity(Gravity.CENTER);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // With refresh turned off, the data is loaded once here and the empty onListRefresh is not
    // needed.
    setRefreshEnable(false);
    requestData(0, inventoryId);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getArguments must be non-null; a missing or zero id throws before any request is made.
    inventoryId = getArguments().getInt("extra_inventory_id", 0);
    if (inventoryId == 0) {
      throw new IllegalArgumentException("请带入正确参数");
    }
  }

  @NonNull @Override public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
    // Maps each row's class to the binder that draws it; updateData adds rows of exactly these two
    // classes.
    LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> linkedHashMap = new LinkedHashMap<>();
    linkedHashMap.put(OrderDetailInfo.class, new OrderDetailBinder(getActivity()));
    linkedHashMap.put(TradeGameInfo.Materials.class, new MaterialListBinder(getActivity()));
    return linkedHashMap;
  }

  @NonNull @Override public TTDataListView obtainTTDataList(View contentView) {
    TTDataListView ttDataListView = (TTDataListView) contentView.findViewById(R.id.recycler_view);
    ttDataListView.getRecyclerView().setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.white));
    return ttDataListView;
  }

  /**
   * 获取数据
   */
  public void requestData(int page, int inventoryId) {
    // Shows loading and asks for the given page; OrderDetailCallback handles the reply with this
    // fragment.
    UiUtils.showLoadingDefault(getActivity());
    ServiceLocator.get(PropsService.class).requestOrderDetail(getActivity(), page, inventoryId, new OrderDetailCallback(this,this));
  }

  @Override public void onListRefresh(List dataArray) {

  }

  public final void updateData(OrderDetailInfo result) {
    // Clearing first means a repeated load replaces the rows rather than appending them. Without
    // trade info only the detail row is shown, while a null materials list is still wrapped in a
    // container row.
    getDataList().clear();
    getDataList().add(result);
    TradeGameInfo tradeGameInfo = result.getTradeGameInfo();
    if (tradeGameInfo != null) {
      List<TradeGameInfo.Material> list = tradeGameInfo.getMateriales();
      TradeGameInfo.Materials container = new TradeGameInfo.Materials();
      container.setMaterials(list);
      getDataList().add(container);
    }
    onDataChanged();
  }
}
