/*
 * Shows one listing's detail as a multi-type list and offers buying, bargaining, contacting
 * customer service and sharing. requestProductDetail runs on create, on pull-to-refresh and on a
 * new intent. A 1006 success stores productDetail and rebuilds every row in resetView, while a
 * 1006 failure closes the page. View clicks go through BusinessAspect.around with a JoinPoint
 * built from the static joinPoint prepared in preClinit, and the button handling sits in the
 * static onClickInternal. The share menu item calls share, which acts only when the loaded product
 * allows sharing.
 */
package com.fenrelor.syb.client.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.activity.MultiTypeListActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.ShareInfo;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.model.TradeUserInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BusinessAspect;
import unnamed.BaseRecyclerAdapter;
import org.aspectj.lang.JoinPoint;
import unnamed.TradeSellerAdapter;
import unnamed.ShareItemViewBinder;
import unnamed.PageTracker;
import unnamed.FailureResponse;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ToggleStateHolder;
import unnamed.ProductLoginListener;
import unnamed.FragmentEngineAdapter;
import unnamed.NavigationBackListener;
import unnamed.ShareUtils;
import unnamed.BargainListener;
import unnamed.ProductDetailClickAdvice;
import unnamed.GameCardAdapter;
import unnamed.ProductDetailHeaderAdapter;
import unnamed.Logger2;
import unnamed.UiUtils;
import unnamed.LogFacade;
import unnamed.DialogBuilder3;
import unnamed.MenuEntry;
import unnamed.TradeTab;
import unnamed.AccountApi;
import unnamed.PropsService;
import unnamed.MaterialListBinder;
import unnamed.TradeGameAdapter;
import unnamed.ServiceLocator;

/**
 * 产品详情
 */

public class ProductDetailActivity extends MultiTypeListActivity<FragmentEngineAdapter> implements View.OnClickListener{
  /**
   * Kept as a string from the intent; share parses it with Integer.parseInt, so a non-numeric id
   * throws there.
   */
  public String inventoryId;
  public int gameId;
  /**
   * Null until the first 1006 response; share, checkBuyButton and the buy click check for null
   * before using it.
   */
  public ProductDetailInfo productDetail;

  public String getInventoryId() {
    return inventoryId;
  }

  @Override public void initTitleBar() {
    getToolbar().setTitle("商品详情");
    getToolbar().setTitleGravity(Gravity.CENTER);
    getToolbar().setNavigationClickListener(new NavigationBackListener(this));
    getToolbar().setRightButtonIcon(R.drawable.icon_share);
    getToolbar().setRightButtonText(getString(R.string.l4_share));
  }
  @Override public void handleIntent(Intent intent) {
    super.handleIntent(intent);
    inventoryId = intent.getStringExtra("extra_inventory_id");
    gameId = intent.getIntExtra("extra_game_id", 0);
  }

  @NonNull @Override public LinkedHashMap<Class, BaseRecyclerAdapter> getClassProvider() {
    LinkedHashMap<Class, BaseRecyclerAdapter> linkedHashMap = new LinkedHashMap<>();
    // Each row class maps to its adapter; resetView fills the list only with instances of these
    // classes.
    linkedHashMap.put(GameInfo.class, new GameCardAdapter(this, inventoryId));
    linkedHashMap.put(ProductDetailInfo.class, new ProductDetailHeaderAdapter(this));
    linkedHashMap.put(TradeGameInfo.Materials.class, new MaterialListBinder(this));
    linkedHashMap.put(ShareInfo.class, new ShareItemViewBinder(this));
    linkedHashMap.put(TradeUserInfo.class, new TradeSellerAdapter(this));
    linkedHashMap.put(TradeGameInfo.class, new TradeGameAdapter(this, TradeTab.Trade_detail));
    return linkedHashMap;
  }

  @NonNull @Override public TTDataListView obtainTTDataList(View contentView) {
    return (TTDataListView) findViewById(com.fenrelor.ttwj.R.id.recycler_view);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    findViewById(R.id.btn_buy).setOnClickListener(this);
    findViewById(R.id.contact_service).setOnClickListener(this);
    findViewById(R.id.bargain).setOnClickListener(this);
    EventCenter.addHandlerWithSource(this, new ProductLoginListener(this));
    requestProductDetail();
  }

  @Override public void onListRefresh(List dataArray) {
    requestProductDetail();
  }

  @Override public void onMenuItemClick(int menuId, MenuEntry menuEntry, View actionView) {
    super.onMenuItemClick(menuId, menuEntry, actionView);
    share();
  }

  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only the inventory id is replaced; gameId keeps the value from the first intent.
    inventoryId = intent.getStringExtra("extra_inventory_id");
    requestProductDetail();
    Logger2.info("ProductDetailActivity", "handleIntent: " + inventoryId);
  }

  @Override public void onRequestSuccessOnUI(ToggleStateHolder result, int method) {
    super.onRequestSuccessOnUI(result, method);
    // 1006：商品详情请求，1009：议价请求
    if (method == 1006) {
      productDetail = ((ProductDetailInfo) result.getData());
      resetView();

      // After a rebuild the list jumps back to the first row, so a newly loaded product starts at
      // the top.
      getDataListView().scrollToPositionWithOffset(0, 0);
    } else if (method == 1009) {
      UiUtils.showToast(this, "提交成功，请耐心等待卖家回应");
    }
  }

  @Override public void onRequestFailureOnUI(FailureResponse result, int method) {
    super.onRequestFailureOnUI(result, method);
    if (method == 1006) {
      // Without the detail there is nothing to show, so a failed detail request closes the page.
      finish();
    }
  }

  /**
   * Runs only after productDetail is set, and getGameInfo and getProduct must be non-null. Rows
   * are added in a fixed order: game card, detail header, materials when present, share card when
   * sharing is allowed, seller stats, then other listings.
   */
  private void resetView() {
    checkBuyButton();
    List<Object> dataList = getDataList();
    dataList.clear();
    dataList.add(productDetail.getGameInfo().toGameInfo());
    dataList.add(productDetail);
    TradeGameInfo product = productDetail.getProduct();
    if (product.getMateriales() != null) {
      TradeGameInfo.Materials container = new TradeGameInfo.Materials();
      container.setMaterials(product.getMateriales());
      dataList.add(container);
    }

    if (productDetail != null) {
      if (product.canShowShare()) {
        dataList.add(new ShareInfo(
            product.getInventoryID(),
            product.getGameName(),
            product.getServerName(),
            product.getGameID(),
            product.getIconUrl(),
            product.getPrice(),
            product.getChildAccountCreateTime()));

        getToolbar().setRightButtonIcon(R.drawable.icon_share);
      } else {
        // When sharing is not allowed, the share menu entry is hidden.
        getToolbar().getMenuView().setItemVisibility(getToolbar().getMenuEntry(), View.GONE);
      }
    }

    dataList.add(productDetail.getUserStat());

    // The first of the other listings carries the section header: it is marked first, gets a
    // show-more link and, when game info exists, the title "<game name>的其他商品".
    if (productDetail.getTradesOther() != null && productDetail.getTradesOther().size() > 0) {
      productDetail.getTradesOther().get(0).setFirst(true);
      productDetail.getTradesOther().get(0).setShouldShowMore(true);
      if (productDetail.getGameInfo() != null) {
        productDetail.getTradesOther().get(0).setContainerTitle(productDetail.getGameInfo().getGameName() + "的其他商品");
      }
      dataList.addAll(productDetail.getTradesOther());
    }

    onDataChanged();
  }

  /**
   * Shows loading and requests the detail; the reply comes back through onRequestSuccessOnUI or
   * onRequestFailureOnUI with method 1006.
   */
  public void requestProductDetail() {
    UiUtils.showLoadingDefault(this);
    ServiceLocator.get(PropsService.class).requestProductDetail(this, inventoryId);
  }

  private void share() {
    // Returns silently unless the product and game info are loaded and the product allows sharing;
    // the click is logged only after these checks pass.
    if (productDetail == null || productDetail.getProduct() == null || productDetail.getGameInfo() == null) {
      return;
    }

    if (!productDetail.getProduct().canShowShare()) {
      return;
    }

    onClickShare();

    TradeGameInfo product = productDetail.getProduct();
    ShareUtils.shareInventory(
        this,
        Integer.parseInt(inventoryId),
        product.getGameName(),
        product.getPrice(),
        product.getGameID(),
        product.getIconUrl(),
        product.getServerName(),
        product.getChildAccountCreateTime());
  }

  @Override public FragmentEngineAdapter createToolBar() {
    return new FragmentEngineAdapter(this);
  }

  @Override public void onClick(View v) {
    // 点击事件经切面转发到 onClickInternal
    try {
      // joinPoint is set by the static initializer, so it exists before any click. Any Throwable
      // from the advice, checked or not, is passed to rethrow and thrown again as it is.
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      BusinessAspect aspect = BusinessAspect.getInstance();
      Object[] args = {this, v, jp};
      aspect.around(new ProductDetailClickAdvice(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Describes onClick(View) for the JoinPoints built in onClick; assigned once in preClinit.
   */
  public static JoinPoint.StaticPart joinPoint;

  static {
    preClinit();
  }

  /**
   * Buy does nothing until productDetail is loaded; after that it logs and opens order
   * confirmation with the detail. Bargain logs, tracks the click, and shows the price dialog only
   * when checkBindPhoneAndGo returns false. Contact logs and opens the page reached through
   * toUdesk.
   */
  public static final void onClickInternal(ProductDetailActivity activity, View v, JoinPoint jp) {

    switch (v.getId()) {
      case R.id.btn_buy:
        if (activity.productDetail != null) {

          activity.onClickBuyButton();

          NavigationUtil.getInstance().toOrderConfirm(activity, activity.productDetail);

        }
        break;
      case R.id.bargain:
        activity.onClickBargaining();
        PageTracker.trackClick("enter_product_detail_bargin");
        if (!NavigationUtil.getInstance().checkBindPhoneAndGo(activity)) {
          activity.bargain();
        }
        break;
      case R.id.contact_service:
        activity.onClickCustomerService();
        NavigationUtil.getInstance().toUdesk(activity);
        break;
    }
  }

  public static void preClinit() {
    // Builds the static part from the source file name and onClick's signature: declaring class,
    // one View parameter named v, void return.
    Factory factory = new Factory("ProductDetailActivity.java", ProductDetailActivity.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.trade.ProductDetailActivity", "android.view.View", "v", "", "void"), 278);
  }

  /**
   * 议价
   */
  private void bargain() {

    // Opens a numeric-input dialog whose entry is handled by BargainListener; a successful 1009
    // response then shows the toast in onRequestSuccessOnUI.
    DialogBuilder3.create(this, "填写想要的价格", "",
        "请填写5元以上的价格", "议价结果将在卖家回应后通过消息中心通知", InputType.TYPE_CLASS_NUMBER, "取消", "确定", new BargainListener(this)).show();
  }

  /**
   * 检查购买按钮，当登录用户是此账号的时候，隐藏购买按钮
   */
  public final void checkBuyButton() {
    // Logged-out users and an unloaded detail leave the bar visible. Otherwise the auth user id is
    // converted with Integer.valueOf and compared by value with the seller's id; for example, 42
    // against 42 hides the bar.
    AuthInfo mAuthInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
    if (mAuthInfo == null || productDetail == null) {
      findViewById(R.id.ll_buy).setVisibility(View.VISIBLE);
    } else if (productDetail.getUserStat() != null
        && Integer.valueOf(mAuthInfo.getUserID()) == productDetail.getUserStat().getUserID()) {
      findViewById(R.id.ll_buy).setVisibility(View.GONE);
    } else {
      findViewById(R.id.ll_buy).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Exit and enter are reported with the same logTag.
    PageTracker.pageExit(this, logTag);
  }

  @Override
  public void onResume() {
    super.onResume();
    PageTracker.pageEnter(this, logTag);
  }

  /**
   * These helpers only log analytics events under the product detail page name.
   */
  private void onClickBuyButton() {
    LogFacade.logEvent("TradeMerchandise_Detail_Page",
        "TradeMerchandise_Detail_Purchase_Button_Click");
  }

  private void onClickBargaining() {
    LogFacade.logEvent("TradeMerchandise_Detail_Page",
        "TradeMerchandise_Detail_Bargaining_Button_Click");
  }

  private void onClickCustomerService() {
    LogFacade.logEvent("TradeMerchandise_Detail_Page",
        "TradeMerchandise_Detail_CustomerService_Button_Click");
  }

  private void onClickShare() {
    LogFacade.logEvent("TradeMerchandise_Detail_Page",
        "TradeMerchandise_Detail_Share_Button_Click");
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_product_detail;
  }

  public final void onClickNavBack() {
    LogFacade.logEvent("TradeMerchandise_Detail_Page",
        "TradeMerchandise_Detail_Return_Click");
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to T lets any Throwable, checked ones included, leave onClick without a
    // throws clause. The RuntimeException return type exists only so that callers can write throw
    // before the call.
    throw (T) thrown;
  }

}
