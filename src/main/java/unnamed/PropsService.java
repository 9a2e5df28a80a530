/*
 * Groups the trade requests behind one service type, which callers fetch through ServiceLocator,
 * as PropsDetailOrderAction does. Only checkShowPropsRule returns a value; every other method
 * returns nothing. Eighteen of them take a ResultCallback5 for their outcome, while the rest give
 * the caller no result directly. Several requests come as overloads that differ only in an added
 * callback or flag.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.model.OrderInfo;
import java.util.List;

/**
 * Trade service: inventories, props, orders, recycling and uploads; implemented by TradeManager.
 */
public interface PropsService extends Manager {

    /**
     * A false result makes PropsDetailOrderAction stop before opening the order form.
     */
    boolean checkShowPropsRule(FragmentActivity activity);

    void commitInventory(Context context, TradeItem item, ResultCallback5 callback);

    void modifyPropsStatus(String id, String status, String cancelReason, ResultCallback5 callback);

    /**
     * Places a props order from the form's fields, with buyNum as an int count and price as a
     * float. It takes no callback, so this call itself hands back no outcome.
     */
    void orderProps(Context context, Fragment owner, long id, int buyNum, String businessId, String service, String userGameAccount, String qq, String phone, float price, String remark);

    void recycleCheck(Context context, String role);

    void recycleOrder(Context context, TradeItem tradeItem, ResultCallback5 callback);

    void upLoadImageToQN(Context context, int uploadType, List<String> imagePath, ResultCallback5 callback);

    void requestPropsDetail(Context context, Fragment owner, long propsId);

    /**
     * The same request as the other two overloads, with an added needCheckBindPhone flag as well
     * as a callback.
     */
    void requestPropsDetail(Context context, Fragment owner, boolean needCheckBindPhone, long propsId, ResultCallback5 callback);

    void requestPropsDetail(Context context, Fragment owner, long propsId, ResultCallback5 callback);

    void recycleOrderRecord(Context context);

    void recycleOrderConfirm(Context context, String id, String verificationCode);

    void recycleRedeem(Context context, String id, String description, ResultCallback5 callback);

    void requestChildAccountList(Context context, String gameBundleId);

    void requestTradeHome(Context context, String orderBy);

    void requestMyPlayedGame(Context context, int startIndex);

    void requestInventories(Fragment owner, int GameID, String GameName, int startIndex, String orderBy);

    void requestTradeMyInventoriesData(Context context, Object owner, int type, int status, int userID, int startIndex);

    void searchInventories(Context context, int GameID, String GameName, int startIndex, String orderBy);

    void requestProductDetail(Context context, String inventoryID);

    void requestOrderDetail(Context context, int orderId, int inventoryId, ResultCallback5 callback);

    void requestOrderState(Context context, String orderID, ResultCallback5 callback);

    void saleOffInventory(Context context, int inventoryID, ResultCallback5 callback);

    void requestLockInventory(Context context, String inventoryID, ResultCallback5 callback);

    void requestOrder(Context context, int payType, String inventoryID, ResultCallback5 callback);

    /**
     * Takes the order id as a String, whereas requestOrderDetail takes int ids and a callback.
     */
    void requestPropsOrderDetail(String orderId);

    void requestMerchantQQbyId(String businessUserId, ResultCallback5 callback);

    void requestPropsGameDetailRecomm(int gameId);

    void requestPropsAppealRecord(String id);

    /**
     * Differs from the overload above only by the callback.
     */
    void requestPropsAppealRecord(String id, ResultCallback5 callback);

    void requestMyProps(String status, int page);

    void requestPropsRecommTradeList(Object owner);

    void requestPropsList(int sortType, int page);

    /**
     * Adds a goodsTitle filter to the overload above; both take a sort type and a page number.
     */
    void requestPropsList(String goodsTitle, int sortType, int page);

    void requestBargain(Context context, int inventoryID, int price);

    void requestPay(Context context, OrderInfo orderInfo, int payType, ResultCallback5 callback);

    void requestUpdateInventoryPrice(Context context, int amount, String inventoryID, String verificationCode, ResultCallback5 callback);

    void requestVerifyPayPassword(Context context, String verifyCode, ResultCallback5 callback);

    void requestPropsAppeal(Context activity, String orderId, String content, String qqOrPhone, List<String> imagePathes, ResultCallback5 resultCallback5);

    void showTradeRule(FragmentActivity activity);
}
