/*
 * Builds and sends the trade-hall and props marketplace requests: listings, searches, orders,
 * payment, price changes, the buy-back (recycle) flow, appeals and image uploads. Most methods
 * fill a string map of parameters. They then either pass an ApiRequest or ApiRequest2 to
 * RequestManager2, or pass a path and map to the inherited JsonRequest together with a callback
 * object that receives the response. Four entry points (orderProps, upLoadImageToQN, the
 * five-argument requestPropsDetail and requestPropsOrderDetail) only package their arguments into
 * an AspectJ JoinPoint and hand a closure to BusinessAspect.around. Their real work lives in the
 * matching static *_aroundBody methods, which rely on JoinPoint.StaticPart fields filled once by
 * the static initializer. The current account's AuthInfo, taken from ServiceLocator's AccountApi,
 * supplies the access token, user id and bound-phone checks.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.annotation.WorkerThread;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.qiniu.android.storage.UploadManager;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.MerchantQQById;
import com.fenrelor.syb.model.OrderInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.PropGoodListInfo;
import com.fenrelor.syb.model.PropOrderListInfo;
import com.fenrelor.syb.model.PropsInfo;
import com.fenrelor.syb.model.PropsOrderInfo;
import com.fenrelor.syb.model.RecycleRecordList;
import com.fenrelor.syb.model.RecycleRecordMsg;
import com.fenrelor.syb.model.TradeChildAccountInfo;
import com.fenrelor.syb.model.TradeInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.fenrelor.syb.volley1.utils.ByteUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements PropsService on top of ManagerContainer, whose inherited JsonRequest, SDKJsonRequest
 * and getReqUrlParams carry the calls that do not go through RequestManager2.
 */
public class TradeManager extends ManagerContainer implements PropsService {

    /**
     * 显示道具交易规则对话框
     * @param activity
     * @return 未弹出对话框时为 true
     */
    @Override
    public boolean checkShowPropsRule(FragmentActivity activity) {
        // The agreement dialog is built only when CouponTimeStore reports expiry; otherwise the
        // method falls straight through to true and nothing is shown.
        if (CouponTimeStore.isExpired()) {
            // A null activity cannot host a dialog, so the method reports that no dialog appeared.
            if(activity == null) {
                return true ;
            }
            // The text is ten characters long and the title in book-title marks starts at index 2,
            // so the span below covers indices 2 through 10, exactly the bracketed title.
            SpannableStringBuilder content = new SpannableStringBuilder("同意《道具交易协议》");
            int indexStart = content.toString().indexOf("《道具交易协议》");
            // PropsRuleSpan receives this manager and the activity, so tapping the title inside
            // the dialog can act on both.
            content.setSpan(new PropsRuleSpan(TradeManager.this, activity), indexStart, 10,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Neither back nor an outside touch can close the dialog, so the user must answer
            // through the confirm or cancel listener.
            DialogBuilder3.create(activity, null, "" , content ,
                    5000L , null).setContentLayout(R.layout.dialog_props_guide)
                    .setPositiveButton("确定", new PropsRuleConfirmListener(TradeManager.this))
                    .setNegativeButton("取消", new PropsRuleCancelListener(TradeManager.this, activity))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .show() ;
            return false ;
        }
        return true ;
    }

    @Override
    public void commitInventory(Context context, TradeItem item, ResultCallback5 callback)
    {
        // A guest is sent to the login screen instead, and nothing is submitted.
        if(ServiceLocator.get(AccountApi.class).isGuest())
        {
            NavigationUtil.getInstance().toLogin(context,true);
            return;
        }

        // The whole TradeItem is serialised to JSON and sent as the request body rather than as
        // form parameters.
        String reqBodyString = JsonParser2.getInstance().toJson(item);
        // the body may contain the secondary password, so only its length is logged
        Logger2.log("commitInventory jsonString length :",
                String.valueOf(reqBodyString != null ? reqBodyString.length() : 0));
        // With inventoryId 0 the path is "/trade/inventory?accessToken=…" (create); with id 42 it
        // becomes "/trade/inventory/42?accessToken=…", addressing the existing entry.
        String reqUrl = String.format(Locale.CHINESE,"/trade/inventory%s?accessToken=%s",
                (item.getInventoryId()==0 ? "" : ("/"+item.getInventoryId())),
                ServiceLocator.get(AccountApi.class).getAuthInfo().getAccessToken());
        // TradeGameInfoCallback is given the caller's owner and callback, so the response is
        // routed back to the original requester.
        JsonRequest(reqUrl,1,null,reqBodyString,new TradeGameInfoCallback(this,callback.getOwner(),callback));
    }

    /**
     * 修改道具发布信息状态
     * @param id 道具id
     * @param status 道具状态
     * @param cancelReason 原因，可为空
     * @param callback
     */
    @Override
    public void modifyPropsStatus(String id, String status, String cancelReason, ResultCallback5 callback) {
        // Builds the status-change parameters for one props listing.
        Map<String,String> params = new HashMap<>();
        params.put("id", id);
        params.put("status", status);
        // TextUtils.isEmpty is true for both null and "", so an absent reason leaves the key out
        // of the request entirely.
        if(!TextUtils.isEmpty(cancelReason)) {
            params.put("cancelReason", cancelReason) ;
        }
        // Passing the caller's callback makes ApiRequest2 report the result directly; the leading
        // 0 is used wherever a callback is supplied.
        RequestParams request = new ApiRequest2<>(0, ServerUrls.modifyPropsStatusUrl(),
                String.class, params, callback);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 道具订单提交
     * @param context
     * @param owner
     * @param id  道具id
     * @param buyNum
     * @param businessId
     * @param service
     * @param userGameAccount
     * @param qq
     * @param phone
     * @param price
     * @param remark
     */
    @Override
    public void orderProps(Context context, Fragment owner, long id, int buyNum, String businessId, String service, String userGameAccount, String qq, String phone, float price, String remark) {
        // Does no work itself: it records the call as a JoinPoint and lets BusinessAspect.around
        // decide whether to proceed into orderProps_aroundBody4.
        try {
            // The primitive arguments are boxed through Conversions so they fit the Object[] the
            // join point expects.
            JoinPoint joinPoint = Factory.makeJP(orderPropsExecution, this, this,
                    new Object[]{context, owner, Conversions.longObject(id), Conversions.intObject(buyNum), businessId, service, userGameAccount, qq, phone, Conversions.floatObject(price), remark});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            // The closure's argument array starts with this instance and ends with the join point,
            // matching the parameter order of orderProps_aroundBody4.
            Object[] args = {this, context, owner, Conversions.longObject(id), Conversions.intObject(buyNum), businessId, service, userGameAccount, qq, phone, Conversions.floatObject(price), remark, joinPoint};
            aspectOf.around(new TradeManager$Japt$OrderPropsInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked or not, leave this method
            // unchanged in type.
            throw rethrow(throwable);
        }
    }

    /**
     * Holds the real order submission and runs only if the aspect proceeds; tradeManager stands in
     * for this, because the method is static.
     */
    public static final void orderProps_aroundBody4(TradeManager tradeManager, Context context, Fragment owner, long id, int buyNum,
            String businessId, String service, String userGameAccount, String qq, String phone, float price, String remark, JoinPoint joinPoint) {
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        // With no login data the order is silently dropped.
        if (authInfo == null)
            return;
        // A bound phone is required: without one, the user is sent to the binding screen with a
        // toast and no request is made.
        if (StringUtils2.isEmpty(authInfo.getPhone())) {
            NavigationUtil.getInstance().toBindUserPhone(context);
            UiUtils.showToast(context, "请绑定手机");
            return;
        }
        // The loading indicator is shown before the request is queued; dismissing it is left to
        // whatever handles the response for this owner.
        UiUtils.showLoadingWithTimeout(context, "订单提交中");
        Map<String, String> params = new HashMap<>();
        params.put("goodsId", String.valueOf(id));
        params.put("buyNum", String.valueOf(buyNum));
        params.put("businessId", businessId);
        params.put("serverName", service);
        params.put("userGameAccount", userGameAccount);
        params.put("buyerQq", qq);
        params.put("buyerPhone", phone);
        // price is a float converted with String.valueOf, so 12.5f is sent as "12.5" with no
        // scaling.
        params.put("price", String.valueOf(price));
        params.put("remark", remark);

        RequestParams request = new ApiRequest2<>(1017, ServerUrls.orderPropsUrl(),
                owner, String.class, params);
        request.setEnabled(false) ;
        // Only goodsId and businessId are named for signing; the other parameters are sent as they
        // are.
        ParamSigner.INSTANCE.sign(params, "goodsId", "businessId");
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * Static descriptor for orderProps, assigned in ajc$preClinit before any instance can be used.
     */
    public static JoinPoint.StaticPart orderPropsExecution;

    /**
     * 回收校验接口
     *
     * @param context
     * @param role      角色标识
     */
    @Override
    public void recycleCheck(Context context, String role) {
        // The role identifier is sent under the key childUserId; the result has no callback and is
        // delivered under request code 1013.
        Map<String, String> params = new HashMap<>();
        params.put("childUserId", role);
        RequestManager2.getInstance().requestCached(new ApiRequest<>(1013, "/trade/buyback/check", Void.class, params));
    }

    /**
     * 创建回收订单
     *
     * @param context
     * @param tradeItem
     * @param callback
     */
    @Override
    public void recycleOrder(Context context, TradeItem tradeItem, ResultCallback5 callback) {
        // Uses an Object-valued map because the whole map is serialised to JSON for the body, not
        // sent as form fields.
        Map<String, Object> params = new HashMap<>();
        params.put("ChildUserId", tradeItem.getChildUserId());
        params.put("serverName", tradeItem.getServerName());
        params.put("desc", tradeItem.getDesc());

        // The access token appears both inside the body and in the query string built below.
        params.put("accessToken", ServiceLocator.get(AccountApi.class).getAuthInfo().getAccessToken());
        // The secondary password is included only when the user entered one.
        if(!TextUtils.isEmpty(tradeItem.getSecondaryPsw())) {
            params.put("spwd", tradeItem.getSecondaryPsw());
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Joins every cached image path with a trailing comma; for paths "a" and "b" the builder
        // holds "a,b,".
        for (int i = 0; i < tradeItem.getImageDescModelsCache().size(); i++) {
            stringBuilder.append(tradeItem.getImageDescModelsCache().get(i).getImagePath());
            stringBuilder.append(",");
        }
        // Dropping the last character turns "a,b," into "a,b"; with no images the builder stays
        // empty and picUrl is omitted.
        if (stringBuilder.length() > 0) {
            params.put("picUrl", stringBuilder.substring(0, stringBuilder.length() - 1));
        }
        JsonRequest(String.format(Locale.CHINESE,"/trade/buyback/create?accessToken=%s",ServiceLocator.get(AccountApi.class).getAuthInfo().getAccessToken()),
                1,
                null,
                JsonParser2.getInstance().toJson(params),
                new RecycleOrderCallback(this, callback.getOwner(), callback));
    }

    /**
     * Static descriptor for upLoadImageToQN, assigned in ajc$preClinit.
     */
    public static JoinPoint.StaticPart upLoadImageToQNExecution;

    static {
        // Must run before any wrapped method is called, because each wrapper passes its StaticPart
        // field to Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Builds one method-execution StaticPart for each of the four aspect-wrapped methods from its
     * declaring type, parameter types and names, and stores them in the static fields.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("TradeManager.java", TradeManager.class);
        upLoadImageToQNExecution = factory.makeSJP("method-execution", factory.makeMethodSig("1", "upLoadImageToQN", "com.fenrelor.syb.manager.trade.TradeManager", "android.content.Context:int:java.util.List:com.fenrelor.syb.manager.base.IOperateCallback", "context:uploadType:imagePath:callback", "", "void"), 588);
        requestPropsDetailExecution = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestPropsDetail", "com.fenrelor.syb.manager.trade.TradeManager", "android.content.Context:android.support.v4.app.Fragment:boolean:long:com.fenrelor.syb.manager.base.IOperateCallback", "context:owner:needCheckBindPhone:propsId:callback", "", "void"), 836);
        orderPropsExecution = factory.makeSJP("method-execution", factory.makeMethodSig("1", "orderProps", "com.fenrelor.syb.manager.trade.TradeManager", "android.content.Context:android.support.v4.app.Fragment:long:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:float:java.lang.String", "context:owner:id:buyNum:businessId:service:userGameAccount:qq:phone:price:remark", "", "void"), 855);
        requestPropsOrderDetailExecution = factory.makeSJP("method-execution", factory.makeMethodSig("1", "requestPropsOrderDetail", "com.fenrelor.syb.manager.trade.TradeManager", "java.lang.String", "orderId", "", "void"), 885);
    }

    /**
     * Must be called off the main thread; the body throws a RuntimeException on the main looper.
     */
    @Override
    @WorkerThread
    public void upLoadImageToQN(Context context, int uploadType, List<String> imagePath, ResultCallback5 callback) {
        try {
            // Same wrapper pattern as orderProps: the real upload setup runs in
            // upLoadImageToQN_aroundBody0 if the aspect proceeds.
            JoinPoint joinPoint = Factory.makeJP(upLoadImageToQNExecution, this, this, new Object[]{context, Conversions.intObject(uploadType), imagePath, callback});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            Object[] args = {this, context, Conversions.intObject(uploadType), imagePath, callback, joinPoint};
            aspectOf.around(new TradeManager$Japt$UpLoadImageInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void upLoadImageToQN_aroundBody0(TradeManager tradeManager, Context context, int uploadType, List imagePath,
            ResultCallback5 callback, JoinPoint joinPoint) {
        // Fails fast on the UI thread instead of queuing the request.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("TradeManager:upLoadImageToQN只运行在子线程");
        }
        Map reqUrlParams = ManagerContainer.getReqUrlParams(false);
        // The timestamp is in whole seconds, for example 1700000000123 ms becomes "1700000000".
        reqUrlParams.put("timestamp", "" + System.currentTimeMillis() / 1000L);
        // Signs the request parameters over the access token and the timestamp just added.
        ParamSigner.INSTANCE.sign(reqUrlParams, "accessToken", "timestamp");
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        // Without login data the user id falls back to "", which is then used when building upload
        // file names.
        String userID = authInfo != null ? authInfo.getUserID() : "";
        // First step of the upload: request an upload token from the token URL, then let
        // UploadTokenCallback continue with the same parameters, user id, type, paths and
        // callback.
        JsonDownLoadRequest request = new JsonDownLoadRequest(1, reqUrlParams, ServerUrls.getQiniuTokenUrl(),
                new UploadTokenCallback(tradeManager, reqUrlParams, userID, uploadType, imagePath, callback));
        RequestManager.getRequestManager().addRequest(request);
    }


    /**
     * Uploads the image at one index of the list and is driven by UploadCallback, which receives
     * everything needed to carry on from this index with the same manager, token and callback.
     */
    final void upLoadImage(final int index, final UploadManager uploadManager, final String userID, final int uploadType,
                             final String token, final String infoJson,
                             final List<String> imagePathes, final ResultCallback5 callback) {

        // Any out-of-range index, including the one just past the last entry, ends the chain: code
        // 0 and the full path list are reported as success.
        if (index < 0 || index >= imagePathes.size()) {
            Logger2.log(tag, "上传图片成功 " + imagePathes.toString());
            callback.onResult(0, "", imagePathes);
            return;
        }
        // Reports progress before each upload with code -301 and the index about to be sent.
        callback.onResult(-301, "", index);
        String imagePath = imagePathes.get(index);
        // The remote file name depends on upload type, user id and local path, and it is passed to
        // UploadCallback together with the path list.
        final String fileName =  ImageUrlBuilder.buildUploadPath(uploadType,userID,imagePath);

        Logger2.log((Object) tag, "upLoadImage path = %s, fileName = %s", imagePath, fileName);

        // The final null means no extra upload options are supplied to UploadManager.put.
        uploadManager.put(imagePath, fileName, token, new UploadCallback(this, imagePathes, index, infoJson, fileName, uploadManager, userID, uploadType, token, callback), null);
    }

    /**
     * 通过道具id获取道具详情
     * @param context
     * @param owner
     * @param propsId
     */
    @Override
    public void requestPropsDetail(Context context, Fragment owner, long propsId) {
        // This overload has no callback; the PropsInfo result is delivered under request code 1016
        // to the owning fragment.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", String.valueOf(propsId));
        RequestParams request = new ApiRequest2<>(1016, ServerUrls.propsDetailUrl(),
                owner, PropsInfo.class, paramsMap);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }


    /**
     * 通过道具id获取道具详情
     * @param callback
     * @param context
     * @param owner
     * @param needCheckBindPhone
     * @param propsId
     */
    @Override
    public void requestPropsDetail(Context context, Fragment owner, boolean needCheckBindPhone, long propsId, ResultCallback5 callback) {
        // Wrapped like orderProps; the bound-phone gate and request live in
        // requestPropsDetail_aroundBody2.
        try {
            JoinPoint joinPoint = Factory.makeJP(requestPropsDetailExecution, this, this, new Object[]{context, owner, Conversions.booleanObject(needCheckBindPhone), Conversions.longObject(propsId), callback});
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            Object[] args = {this, context, owner, Conversions.booleanObject(needCheckBindPhone), Conversions.longObject(propsId), callback, joinPoint};
            aspectOf.around(new PropsDetailInvocation(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same request as the four-argument overload, but only sent for a logged-in user with a bound
     * phone.
     */
    public static final void requestPropsDetail_aroundBody2(TradeManager tradeManager, Context context, Fragment owner, boolean needCheckBindPhone,
            long propsId, ResultCallback5 callback, JoinPoint joinPoint) {
        AuthInfo authInfo = ServiceLocator.get(AccountApi.class).getAuthInfo();
        // No login data means no request and no callback invocation.
        if (authInfo == null)
            return;
        // A missing phone redirects to the binding screen with a toast, and the callback is never
        // called.
        if (StringUtils2.isEmpty(authInfo.getPhone())) {
            NavigationUtil.getInstance().toBindUserPhone(context);
            UiUtils.showToast(context, "请绑定手机");
            return;
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", String.valueOf(propsId));
        RequestParams request = new ApiRequest2<>(0, ServerUrls.propsDetailUrl(),
                owner, PropsInfo.class, paramsMap, callback);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * Static descriptor for the five-argument requestPropsDetail, assigned in ajc$preClinit.
     */
    public static JoinPoint.StaticPart requestPropsDetailExecution;


    /**
     * 通过道具id获取道具详情
     * @param callback
     * @param context
     * @param owner
     * @param propsId
     */
    @Override
    public void requestPropsDetail(Context context, Fragment owner, long propsId, ResultCallback5 callback) {
        // Sends the detail request with no login or phone check, reporting straight to the given
        // callback.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", String.valueOf(propsId));
        RequestParams request = new ApiRequest2<>(0, ServerUrls.propsDetailUrl(),
                owner, PropsInfo.class, paramsMap, callback);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 最近回收记录
     *
     * @param context
     */
    @Override
    public void recycleOrderRecord(Context context) {
        // No parameters are sent; the record list arrives under request code 1011.
        RequestParams apiRequest =  new ApiRequest<>(1011,
                "/trade/buyback/record", RecycleRecordList.class, null);
        apiRequest.setEnabled(false) ;
        RequestManager2.getInstance().requestCached(apiRequest);
    }

    /**
     * 回收二次确认
     *
     * @param context
     * @param id               订单id
     * @param verificationCode 验证码
     */
    @Override
    public void recycleOrderConfirm(Context context, String id, String verificationCode) {
        // Confirms a buy-back order with the code the user received; the result has no body type
        // and no callback.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("verificationCode", verificationCode);
        RequestManager2.getInstance().requestCached(new ApiRequest<>(1010, "/trade/buyback/confirm", Void.class, params));
    }

    /**
     * 回收退回
     *
     * @param context
     * @param id          回收id
     * @param description
     * @param callback
     */
    @Override
    public void recycleRedeem(Context context, String id, String description, ResultCallback5 callback) {
        // The description text is sent under the key verificationCode, and the reply is parsed as
        // RecycleRecordMsg for the callback.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("verificationCode", description);
        RequestManager2.getInstance().requestCached(new ApiRequest<>(1012, "/trade/buyback/cancel", RecycleRecordMsg.class, params, callback));
    }


    /**
     * 询问子账号列表
     */
    @Override
    public void requestChildAccountList(Context context, String gameBundleId) {
        // Lists the user's sub-accounts for one game, identified by bundle id.
        Map<String, String> params = new HashMap<>();
        params.put("gameBundleId", gameBundleId);
        RequestParams apiRequest =  new ApiRequest<>(1005,
                "/user/child_user", TradeChildAccountInfo.class, params);
        apiRequest.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(apiRequest);
    }

    /**
     * 交易大厅首页所有游戏交易数量
     */
    @Override
    public void requestTradeHome(Context context, String orderBy) {
        Map<String, String> params = new HashMap<>();
        params.put("orderBy", orderBy);
        // This is the only request here with auto-retry enabled.
        RequestParams apiRequest = new ApiRequest<>(1001,
                "/trade/my_stat", TradeInfo.class, params);
        apiRequest.setAutoRetry(true);
        RequestManager2.getInstance().requestNetworkOnly(apiRequest);
    }

    /**
     * 我玩过的游戏
     *
     * @param context
     * @param startIndex
     */
    @Override
    public void requestMyPlayedGame(Context context, int startIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("startIndex", startIndex + "");
        RequestParams apiRequest =  new ApiRequest<>(1004,
                "/user/played_game", new PlayedGameTypeToken(this).getType(), params);
        apiRequest.setEnabled(false) ;
        // Uses requestDirect with PlayedGameCallback instead of the request-code delivery the
        // other list requests use.
        RequestManager2.getInstance().requestDirect(apiRequest,new PlayedGameCallback(this));
    }

    /**
     * 请求交易大厅货物列表（搜索）
     *
     * @param owner
     * @param startIndex 页码
     */
    @Override
    public void requestInventories(final Fragment owner, final int GameID, String GameName, int startIndex, String orderBy) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("startIndex", String.valueOf(startIndex));
        // 0 means "any game", so the filter is omitted; blank names and sort orders are omitted
        // the same way.
        if (GameID != 0) {
            paramsMap.put("gameID", String.valueOf(GameID));
        }
        if (!StringUtils2.isEmpty(GameName)) {
            paramsMap.put("gameName", GameName);
        }
        if (!StringUtils2.isEmpty(orderBy)) {
            paramsMap.put("orderBy", orderBy);
        }

        // Delivered to the owning fragment under request code 1002.
        ApiRequest request = new ApiRequest<>(1002,
                "/trade/inventories", owner, TradeInfo.class, paramsMap);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 我的货物列表
     *
     * @param owner
     * @param type
     * @param status
     * @param startIndex
     */
    @Override
    public void requestTradeMyInventoriesData(Context context, Object owner, int type, int status, int userID, int startIndex) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", String.valueOf(type));
        paramsMap.put("status", String.valueOf(status));
        paramsMap.put("startIndex", String.valueOf(startIndex));
        // A userID of 0 leaves the key out, so the request is made without a user filter.
        if (userID != 0) {
            paramsMap.put("userID", String.valueOf(userID));
        }
        ApiRequest request = new ApiRequest<>(1003, "/trade/my_inventories", owner, TradeInfo.class,
                paramsMap);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 搜索货物列表
     *
     * @param context
     * @param GameID
     * @param GameName
     * @param startIndex
     */
    @Override
    public void searchInventories(Context context, int GameID, String GameName, int startIndex, String orderBy) {
        // Same parameters and path as requestInventories, but with no owner and a different
        // request code (1008), so results reach a different listener.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("startIndex", String.valueOf(startIndex));
        if (GameID != 0) {
            paramsMap.put("gameID", String.valueOf(GameID));
        }
        if (!StringUtils2.isEmpty(GameName)) {
            paramsMap.put("gameName", GameName);
        }
        if (!StringUtils2.isEmpty(orderBy)) {
            paramsMap.put("orderBy", orderBy);
        }

        ApiRequest request = new ApiRequest<>(1008, "/trade/inventories", TradeInfo.class, paramsMap);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 获取货物的详细信息
     *
     * @param context
     */
    @Override
    public void requestProductDetail(Context context, String inventoryID) {
        // The inventory id is put into the path, for example "/trade/inventory/77".
        ApiRequest request = new ApiRequest<>(1006, "/trade/inventory/" + inventoryID, ProductDetailInfo.class, null);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestOrderDetail(Context context, int orderId, int inventoryId, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // Each id is sent only when non-zero; with both zero the request carries no parameters.
        if (0 != orderId) {
            params.put("orderID", String.valueOf(orderId));
        }
        if (0 != inventoryId) {
            params.put("inventoryID", String.valueOf(inventoryId));
        }
        JsonRequest("/trade/detail", 0, params, new OrderDetailCallback(this,callback.getOwner(),callback));
    }

    @Override
    public void requestOrderState(Context context, String orderID, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderID", orderID);
        // OrderStateCallback receives the callback in both its owner and target positions, unlike
        // the neighbouring methods, which pass callback.getOwner() first.
        JsonRequest("/trade/result", 0, params, new OrderStateCallback(this, callback, callback));
    }

    @Override
    public void saleOffInventory(Context context, int inventoryID, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("inventoryID", inventoryID+ "");
        // Takes the listing off sale; ForwardingCallback2 passes the reply on to the caller's
        // callback.
        JsonRequest("/trade/inventory/shelve",0,params,new ForwardingCallback2(this,callback.getOwner(),callback));
    }

    @Override
    public void requestLockInventory(Context context, String inventoryID, ResultCallback5 callback) {

        Map<String, String> params = new HashMap<>();
        // The inventory id is sent under the key orderID, with op fixed to "2".
        params.put("orderID", inventoryID);
        params.put("op", "2");
        JsonRequest("/trade/inventory/lock", 0, params, new ForwardingCallback2(this, callback.getOwner(), callback));
    }

    @Override
    public void requestOrder(Context context, int payType, String inventoryID, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("inventoryID", inventoryID);
        // The payType argument is sent under the key price.
        params.put("price", String.valueOf(payType));
        JsonRequest("/trade/order", 1, params, new OrderCallback(this,callback.getOwner(),callback));
    }

    /**
     * 通过订单id获取订单详情
     *
     * @param orderId
     */
    @Override
    public void requestPropsOrderDetail(String orderId) {
        // Wrapped like orderProps; the request itself is built in
        // requestPropsOrderDetail_aroundBody6.
        try {
            // A single argument goes to makeJP directly instead of in an Object[].
            JoinPoint joinPoint = Factory.makeJP(requestPropsOrderDetailExecution, this, this, orderId);
            BusinessAspect aspectOf = BusinessAspect.getInstance();
            Object[] args = {this, orderId, joinPoint};
            aspectOf.around(new RequestPropsOrderDetailTask(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static descriptor for requestPropsOrderDetail, assigned in ajc$preClinit.
     */
    public static JoinPoint.StaticPart requestPropsOrderDetailExecution;

    /**
     * Runs only if the aspect proceeds; it has no login check and reports under request code 1018.
     */
    public static final void requestPropsOrderDetail_aroundBody6(TradeManager tradeManager, String orderId, JoinPoint joinPoint) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", orderId);

        RequestParams request = new ApiRequest2<>(1018, ServerUrls.propsOrderDetailUrl(),
                PropsOrderInfo.class, paramsMap);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 通过商户id获取对应QQ号
     *
     * @param businessUserId
     */
    @Override
    public void requestMerchantQQbyId(String businessUserId, ResultCallback5 callback) {
        // Looks up the QQ contact for a merchant and returns MerchantQQById to the callback.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("businessUserId", businessUserId);

        RequestParams request = new ApiRequest2<>(0, ServerUrls.merchantQQUrl(),
                MerchantQQById.class, paramsMap, callback);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }


    /**
     * 获取推荐热销道具
     */
    @Override
    public void requestPropsGameDetailRecomm(int gameId) {
        // Hot-item recommendations for one game arrive under request code 1023.
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        RequestParams request = new ApiRequest2<>(1023, ServerUrls.propsRecommendUrl(),
                PropGoodListInfo.class, params);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 声诉记录
     *
     * @param id
     */
    @Override
    public void requestPropsAppealRecord(String id) {
        // Callback-less variant: the appeal record arrives under request code 1021.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);

        RequestParams request = new ApiRequest2<>(1021, ServerUrls.propsAppealRecordUrl(),
                PropsOrderInfo.class, paramsMap);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 声诉记录
     *
     * @param id
     */
    @Override
    public void requestPropsAppealRecord(String id, ResultCallback5 callback) {
        // Same request as the overload above, delivered to the given callback instead.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", id);

        RequestParams request = new ApiRequest2<>(0, ServerUrls.propsAppealRecordUrl(),
                PropsOrderInfo.class, paramsMap, callback);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }


    /**
     * 获取我的道具列表
     *
     * @param status
     * @param page
     */
    @Override
    public void requestMyProps(String status, int page) {

        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        // Pages are ten items long: page 3 sends limit "30" and pageSize "10", so limit acts as an
        // item offset or count derived from the page.
        params.put("limit", String.valueOf(page * 10));
        params.put("pageSize", String.valueOf(10));
        RequestParams request = new ApiRequest2<>(1019, ServerUrls.myPropsUrl(),
                PropOrderListInfo.class, params);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * 道具推荐交易列表
     */
    @Override
    public void requestPropsRecommTradeList(Object owner) {
        // Uses the inventories endpoint with no parameters, so any filtering relies on the
        // server's defaults; results arrive under code 1022.
        RequestParams request =  new ApiRequest<>(1022, "/trade/inventories", owner, TradeInfo.class, null);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }


    /**
     * 道具列表
     *
     * @param sortType
     * @param page
     */
    public void requestPropsList(int sortType, int page) {
        // Passing null as the title means no goodsTitle filter, because isBlank treats it as
        // blank.
        requestPropsList(null, sortType, page);
    }

    /**
     * 道具列表
     *
     * @param goodsTitle
     * @param sortType 排序类型
     * @param page
     */
    @Override
    public void requestPropsList(String goodsTitle, int sortType, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("sortType", String.valueOf(sortType));
        // Same paging rule as requestMyProps: page 2 sends limit "20" with pageSize "10".
        params.put("limit", String.valueOf(page * 10));
        params.put("pageSize", String.valueOf(10));
        // A whitespace-only title is also dropped, because isBlank is used here rather than
        // isEmpty.
        if(!StringUtils2.isBlank(goodsTitle)) {
            params.put("goodsTitle", goodsTitle) ;
        }

        RequestParams request = new ApiRequest2<>(1015, ServerUrls.propsListUrl(),
                PropGoodListInfo.class, params);
        request.setEnabled(false) ;
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestBargain(Context context, int inventoryID, int price) {
        Map<String, String> params = new HashMap<>();
        // The price is multiplied by 100 before sending, so 25 becomes "2500".
        params.put("price", price * 100 + "");
        params.put("inventoryID", inventoryID + "");

        ApiRequest request = new ApiRequest<>(1009, "/trade/bargain", Void.class,params);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestPay(Context context, OrderInfo orderInfo, int payType, ResultCallback5 callback) {
        // Builds the payment payload for an existing trade order from the OrderInfo fields.
        Map<String, String> params = new HashMap<>();
        params.put("dealOrderNo", orderInfo.getOrderID());
        params.put("inventoryId", orderInfo.getInventoryID() + "");
        params.put("gameId", orderInfo.getGameID() + "");
        params.put("gameName", orderInfo.getGameName());
        params.put("buyerId", orderInfo.getUserID() + "");
        params.put("buyerName", orderInfo.getUserName());
        params.put("sellerId", orderInfo.getSellerID() + "");
        params.put("sellerName", orderInfo.getSellerName());

        // Both the amount and the fee go through StringUtils2.pennyToYuan before being sent, while
        // feeRate is sent as it is.
        params.put("cliPrice", StringUtils2.pennyToYuan(orderInfo.getAmountToPay()));
        params.put("fee", StringUtils2.pennyToYuan(orderInfo.getFee()));

        params.put("feeRate", String.valueOf(orderInfo.getFeeRate()));
        params.put("childUserId", orderInfo.getChildUserID() + "");
        params.put("childUserName", orderInfo.getChildUserName());
        // "a" is sent as the fixed osType value.
        params.put("osType", "a");
        // 0, 1 and 2 map to ALIPAY, WECHAT and RCOIN; any other payType leaves payChannel out.
        switch (payType) {
            case 0:
                params.put("payChannel", "ALIPAY");
                break;
            case 1:
                params.put("payChannel", "WECHAT ");
                break;
            case 2:
                params.put("payChannel", "RCOIN");
                break;
        }
        // Goes through SDKJsonRequest to the payment URL rather than JsonRequest, with
        // JsonBodyCallback handling the reply.
        SDKJsonRequest(ServerUrls.getRpayDealUrl(), 1, params, new JsonBodyCallback(this,callback.getOwner(),callback));
    }

    @Override
    public void requestUpdateInventoryPrice(Context context, int amount, String inventoryID, String verificationCode, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // The amount is multiplied by 100 before sending, so 15 becomes "1500"; the caller's
        // callback is passed straight to JsonRequest with no wrapper.
        params.put("price", amount * 100 + "");
        params.put("inventoryID", inventoryID);
        params.put("verificationCode", verificationCode);
        JsonRequest("/trade/update_price", 1, params, callback);
    }

    @Override
    public void requestVerifyPayPassword(Context context, String verifyCode, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // The raw code never leaves the device; only its ByteUtils.generateMd5 result is sent.
        params.put("password", ByteUtils.generateMd5(verifyCode));//MD5
        JsonRequest("/user/validate_pay_password",1,params,new PayPasswordValidateCallback(this,callback.getOwner(),callback));
    }

    /**
     * 道具订单申述
     *
     * @param activity
     * @param orderId
     * @param content
     * @param qqOrPhone
     */
    @Override
    public void requestPropsAppeal(final Context activity, String orderId, String content, String qqOrPhone, List<String> imagePathes, ResultCallback5 resultCallback5) {
        // The loading indicator goes up before the upload starts and stays for the whole chain.
        UiUtils.showLoadingDefault(activity);
        // Uploads the images first, with upload type 6 through the ImageLoader service.
        // AppealSubmitCallback keeps the order id, text, contact, paths and caller's callback, so
        // it has them when the upload reports back.
        ServiceLocator.get(ImageLoader.class).upLoadImageToQN(activity, 6, imagePathes, new AppealSubmitCallback(this, null, orderId, content, qqOrPhone, imagePathes, resultCallback5, activity));
    }

    @Override
    public void showTradeRule(FragmentActivity activity) {
        // Without an activity there is nothing to host the dialog, so the call does nothing.
        if (activity == null) {
            return;
        }
        // The text is eight characters and the title starts at index 2, so the span from 2 to 8
        // covers the bracketed title.
        SpannableStringBuilder content = new SpannableStringBuilder("同意《服务协议》");
        int indexStart = content.toString().indexOf("《服务协议》");
        content.setSpan(new TradeRuleSpan(TradeManager.this, activity), indexStart, 8,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The confirm button has no listener of its own, while cancelling goes to
        // TradeRuleCancelListener with the activity; back and outside touches are disabled.
        DialogBuilder3.create(activity, "交易服务协议", activity.getString(R.string.trade_rule_announce), content,
                5000L, null).setPositiveButton("确定", (DialogInterface.OnClickListener) null)
                .setNegativeButton("取消", new TradeRuleCancelListener(TradeManager.this, activity))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    @Override
    public void onMemoryLow() {

    }

    /**
     * The unchecked cast to the inferred type T lets a checked Throwable be thrown without being
     * declared; the RuntimeException return type lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
