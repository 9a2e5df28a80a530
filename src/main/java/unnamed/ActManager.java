/*
 * Sends the network requests behind welfare and activity pages, coupon details, top-up packages,
 * limited-time discounts, themed game lists and a points store, and runs the dialogs of a prize
 * exchange. Each request is either an ApiRequest2 or ApiRequest handed to RequestManager2, or a
 * JsonRequest or SDKJsonRequest whose callback wraps the caller's ResultCallback5. requestUserAddr
 * and exchangePrize pass through LoginCheckAspect using join points built once in the static
 * initializer. Dialog listeners and callbacks receive this manager. Its package-private steps lead
 * to requestRecordUserAddr or requestExchange, and notifyPrizeWasExchanged updates the prize and
 * posts it on the EventBus.
 */
package unnamed;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.lang.JoinPoint;

import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActInfo;
import com.fenrelor.syb.model.ActMainInfo;
import com.fenrelor.syb.model.ActivitiesInfo;
import com.fenrelor.syb.model.CouponActInfo;
import com.fenrelor.syb.model.GiftPkgDetailInfo;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.model.PrizeListInfo;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

import java.util.HashMap;
import java.util.Map;

public class ActManager extends ManagerContainer implements PrizeApi {

    /**
     * Static join-point description used by requestUserAddr; initJoinPoints sets it when the class
     * loads, so it is set before any instance method runs.
     */
    public static JoinPoint.StaticPart requestUserAddrJoinPoint;
    /**
     * Same for exchangePrize; it also records the activity and prizeInfo parameter types and
     * names.
     */
    public static JoinPoint.StaticPart exchangePrizeJoinPoint;
    /**
     * Disk-backed store of raw coupon-detail responses keyed by activity id; requestCouponDetail
     * reads it before going to the network.
     */
    public CouponCache couponCache = new CouponCache();

    static {
        // Runs once per class load; requestUserAddr and exchangePrize pass these static parts to
        // Factory.makeJP on every call.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("ActManager.java", ActManager.class);
        requestUserAddrJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestUserAddr", "com.fenrelor.syb.manager.act.ActManager", "", "", "", "void"), 403);
        exchangePrizeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "exchangePrize", "com.fenrelor.syb.manager.act.ActManager",
                        "android.support.v4.app.FragmentActivity:com.fenrelor.syb.model.PrizeInfo", "activity:prizeInfo", "",
                        "void"), 441);
    }

    @Override
    public void requestHomePage(final ResultCallback5 resultCallback) {
        // The caller's callback travels inside the ApiRequest2, no params are sent, and the
        // response is parsed as ActMainInfo.
        RequestManager2.getInstance().requestNetworkOnly(
                new ApiRequest2(24, ServerUrls.getWelfareInfoUrl(), ActMainInfo.class, null, resultCallback));
    }

    @Override
    public void requestActList(int pageNum, int type) {
        // Paging uses the key limit for the page number with a fixed page size, so pageNum 3 and
        // type 1 send limit=3, pageSize=10, type=1.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("limit", pageNum + "");
        parameter.put("pageSize", 10 + "");
        parameter.put("type", type + "");
        ApiRequest2 request = new ApiRequest2(23, ServerUrls.getWelfareActivityListUrl(),
                ActivitiesInfo.class, parameter);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestGameTaskList(int pageNum) {
        // Same paging as requestActList without a type: pageNum 2 sends limit=2 and pageSize=10.
        HashMap<String, String> parameter = new HashMap<>();
        parameter.put("limit", pageNum + "");
        parameter.put("pageSize", 10 + "");
        ApiRequest2 request = new ApiRequest2(22, ServerUrls.getGameActListUrl(),
                ActivitiesInfo.class, parameter);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestActCouponList() {
        // Unlike most requests here, this uses ApiRequest with a relative path through
        // RequestManager2.request and attaches no callback; the result type is ActInfo.
        RequestManager2.getInstance().request(
                new ApiRequest(25, "/activity/home", ActInfo.class));
    }

    @Override
    public void requestCouponDetail(int actId, ResultCallback5 callback) {
        // A cached entry is delivered first with code 0, and the network request below still runs
        // with the same callback inside CouponDetailCallback3, so a cache hit does not stop the
        // refresh.
        CouponActInfo cached = couponCache.getCoupon(actId);
        if (cached != null) {
            callback.onResult(0, "", cached);
        }
        HashMap<String, String> jsonBody = new HashMap<>();
        jsonBody.put("actId", actId + "");
        SDKJsonRequest(ServerUrls.getActivityDetailUrl(), 1,
                jsonBody, new CouponDetailCallback3(this, callback.getOwner(), actId, callback));
    }

    @Override
    public void requestTopUpPkgList(ResultCallback5 resultCallback) {
        // Null params; TopUpPkgListCallback wraps the caller's callback together with its owner.
        JsonRequest("/rechargepackage/list", 0, null,
                new TopUpPkgListCallback(this, resultCallback.getOwner(), resultCallback));
    }

    @Override
    public void requestTopUpPkgDetail(int gameId, int rechargePackageId) {
        Map<String, String> params = new HashMap<>();
        params.put("gameId", String.valueOf(gameId));
        params.put("rechargepackageId", String.valueOf(rechargePackageId));
        // rechargePackageId is sent under the key rechargepackageId, with a lowercase p; no
        // callback is attached, and the result type is GiftPkgDetailInfo.
        RequestManager2.getInstance().request(new ApiRequest(21, "/rechargepackage/info", GiftPkgDetailInfo.class, params));
    }

    @Override
    public void requestDiscountLimitList(ResultCallback5 callback) {
        JsonRequest("/timelimitdiscount/list", 0, null,
                new JsonActInfoCallback(this, callback.getOwner(), callback));
    }

    @Override
    public void requestSpecialTopicList(int startIndex, ResultCallback5 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("startIndex", String.valueOf(startIndex));
        JsonRequest("/theme/list", 0, params,
                new ThemeListCallback(this, callback.getOwner(), callback));
    }

    @Override
    public void requestSpecialTopicDetail(int themeId, ResultCallback5 callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("themeId", String.valueOf(themeId));
        JsonRequest("/theme/getthemegamelist", 0, params,
                new SpecialTopicDetailCallback(this, callback.getOwner(), callback));
    }

    @Override
    public void requestCreditsList() {
        // No params and no callback; the list is parsed as PrizeListInfo.
        ApiRequest2 request = new ApiRequest2(502,
                ServerUrls.getGoodsListUrl(), PrizeListInfo.class, null);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestCreditsDetail(int currentPage, int pageSize) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("pageNo", currentPage + "");
        parameters.put("pageSize", pageSize + "");
        // The result type comes from CreditsDetailTypeToken as a Type rather than a Class, which
        // lets a generic result type be described.
        ApiRequest2 request = new ApiRequest2(504,
                ServerUrls.getBalanceDetailUrl(), new CreditsDetailTypeToken().getType(), parameters);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestUserAddr() {
        // The join point records this as both caller and target; the advice below is called
        // directly with LoginCheckAspect's shared instance.
        JoinPoint joinPoint = Factory.makeJP(requestUserAddrJoinPoint, this, this);
        requestUserAddr_aroundBody1$advice(this, joinPoint, LoginCheckAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void requestUserAddr_aroundBody0(ActManager manager, JoinPoint joinPoint) {
        // The joinPoint argument is not read; the consignee info is parsed as PrizeInfo and handed
        // to RecordUserAddrCallback with this manager.
        RequestParams request = new ApiRequest2(506,
                ServerUrls.getConsigneeInfoUrl(), PrizeInfo.class, null);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetwork(request, new RecordUserAddrCallback(manager));
    }

    // Runs the request only for signed-in users, not for guests.
    public static final void requestUserAddr_aroundBody1$advice(ActManager manager, JoinPoint joinPoint,
                                                              LoginCheckAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The aspect argument is not used; only AccountApi.isGuest decides, and for a guest
        // nothing is sent and no callback fires.
        if (!ServiceLocator.getManager(AccountApi.class).isGuest()) {
            requestUserAddr_aroundBody0(manager, proceedingJoinPoint);
        }
    }

    @Override
    public void requestPrizeDetail(int goodsId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("goodsId", goodsId + "");
        // Only goodsId is sent; PrizeDetailCallback receives this manager rather than a caller's
        // callback.
        RequestParams request = new ApiRequest2(501,
                ServerUrls.getGoodsInfoByIdUrl(), PrizeInfo.class, parameters);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetwork(request, new PrizeDetailCallback(this));
    }

    @Override
    public void requestCreditsBalance() {
        // The balance is parsed as a plain String, and CreditsBalanceCallback gets this manager.
        ApiRequest2 request = new ApiRequest2(503,
                ServerUrls.getBalanceUrl(), String.class, null);
        RequestManager2.getInstance().requestNetwork(request, new CreditsBalanceCallback(this));
    }

    @Override
    public void requestExchangeRecord(int currentPage, int pageSize) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("pageNo", currentPage + "");
        parameters.put("pageSize", pageSize + "");
        ApiRequest2 request = new ApiRequest2(505,
                ServerUrls.getExchangeRecordUrl(), new ExchangeRecordTypeToken(this).getType(), parameters);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestRecordUserAddr(String name, String mobile, String address, ResultCallback5 resultCallback) {
        // Argument names map to different server keys: name becomes consignee and mobile becomes
        // phone.
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("consignee", name);
        parameters.put("phone", mobile);
        parameters.put("address", address);
        RequestParams request = new ApiRequest2(0,
                ServerUrls.getAddConsigneeInfoUrl(), PrizeInfo.ExchangeResult.class, parameters, resultCallback);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    public void requestExchange(PrizeInfo prizeInfo, final ResultCallback5 resultCallback) {
        // A null prize is answered at once with -1 and a parameter-error message, and nothing is
        // sent.
        if (prizeInfo == null) {
            resultCallback.onResult(-1, "参数错误");
            return;
        }
        HashMap<String, String> parameters = new HashMap<>();
        // Only the prize id goes to the server; a prize whose getId is 42 sends id=42.
        parameters.put("id", prizeInfo.getId() + "");
        RequestParams request = new ApiRequest2(0,
                ServerUrls.getExchangeGoodsUrl(), PrizeInfo.ExchangeResult.class, parameters, resultCallback);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    /**
     * Nothing is released: coupon details live on disk through DiskCacheHelper, and the manager's
     * only fields are the coupon cache and the static join points.
     */
    @Override
    public void onMemoryLow() {

    }

    @Override
    public void exchangePrize(FragmentActivity activity, PrizeInfo prizeInfo) {
        try {
            JoinPoint joinPoint = Factory.makeJP(exchangePrizeJoinPoint, this, this, activity, prizeInfo);
            LoginCheckAspect aspect = LoginCheckAspect.aspectOf();
            // The array order this, activity, prizeInfo, join point is the state layout given to
            // ExchangePrizeClosure; aroundLoginCheck decides whether the closure runs.
            Object[] state = {this, activity, prizeInfo, joinPoint};
            aspect.aroundLoginCheck(new ExchangePrizeClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, leaves this method as it is;
            // rethrowUnchecked always throws, so the outer throw is never reached.
            throw rethrowUnchecked(throwable);
        }
    }

    public static final void exchangePrize_aroundBody2(ActManager manager, FragmentActivity activity, PrizeInfo prizeInfo,
                                                       JoinPoint joinPoint) {
        // Both arguments are required; otherwise only a parameter-error toast is shown.
        if (activity != null && prizeInfo != null) {
            // The message is confirm_exchange_prize formatted with the prize title; the dialog is
            // not cancelable, and its only button hands the manager, prize and activity to
            // ExchangeConfirmListener.
            DialogBuilder3.create(activity, null, ResourceUtil.getString(R.string.confirm_exchange_prize, prizeInfo.getTitle()))
                    .setCancelable(false).setGravity(Gravity.CENTER)
                    .setPositiveButton("确定", new ExchangeConfirmListener(manager, prizeInfo, activity)).show();
            return;
        }
        UiUtils.toastMessage(activity, "参数错误");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }


    /**
     * Step for material prizes: if either argument is null it returns without showing anything.
     */
    final void exchangeMaterial(FragmentActivity activity, PrizeInfo prizeInfo) {
        if (prizeInfo == null || activity == null) {
            return;
        }
        // Without stored receiving details, the address form opens prefilled with whatever name,
        // phone and address the prize holds. Otherwise those details are shown for confirmation,
        // and PrizeClickListener handles the confirm.
        if (!prizeInfo.hasPrizeReceivingMsg()) {
            openAddressDialog(activity, prizeInfo.getName(), prizeInfo.getPhoneNumber(),
                    prizeInfo.getAddress(), new PrizeInfoSubmitListener(this, prizeInfo, activity));
        } else {
            DialogBuilder3.create(activity, null, ResourceUtil.getString(R.string.confirm_prize_receiving_msg,
                    prizeInfo.getName(), prizeInfo.getPhoneNumber(), prizeInfo.getAddress()))
                    .setPositiveButton("确定", new PrizeClickListener(this, activity, prizeInfo))
                    .setCancelable(false).show();
        }
    }

    final void finalExchange(FragmentActivity activity, PrizeInfo prizeInfo) {
        if (prizeInfo == null || activity == null) {
            return;
        }
        // Loading is shown before either branch; material prizes first record the consignee
        // address through PrizeExchangeCallback, and other prizes go straight to the exchange
        // request.
        UiUtils.showLoadingDefault(activity);
        if (prizeInfo.isMaterialType()) {
            requestRecordUserAddr(prizeInfo.getName(), prizeInfo.getPhoneNumber(),
                    prizeInfo.getAddress(), new PrizeExchangeCallback(this, activity, activity, prizeInfo));
        } else {
            finalExchangeIgnoreType(activity, prizeInfo);
        }
    }

    final void finalExchangeIgnoreType(FragmentActivity activity, PrizeInfo prizeInfo) {
        // Skips the address step whatever isMaterialType reports; a null prizeInfo reaches
        // requestExchange, which answers ExchangePrizeCallback with -1.
        UiUtils.showLoadingDefault(activity);
        requestExchange(prizeInfo, new ExchangePrizeCallback(this, this, prizeInfo, activity));
    }

    final void notifyPrizeWasExchanged(PrizeInfo prizeInfo) {
        // The prize is changed in place before posting, so holders of the same object see the new
        // values: 500 user points minus 120 credits leaves 380, and event 10 carries the updated
        // prize.
        prizeInfo.setSurplusConsume();
        prizeInfo.setUserPoints(prizeInfo.getUserPoints() - prizeInfo.getCredits());
        EventBus.getInstance().post(10, prizeInfo);
    }

    private void openAddressDialog(FragmentActivity activity, String consignee, String phone,
                                   String address, PrizeReceivingInfoDialog.ReceivingInfoListener receivingInfoListener) {
        // Shown through the activity's support fragment manager with no tag; the listener receives
        // what the user submits.
        PrizeReceivingInfoDialog dialog = new PrizeReceivingInfoDialog();
        dialog.setReceivingInfo(receivingInfoListener, consignee, phone, address);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * As a non-static inner class it reaches the enclosing manager's getCacheFileName; save and
     * load build the key from the same parts, so a saved actId is found again.
     */
    class CouponCache {
        public void saveCoupon(int actId, String response) {
            DiskCacheHelper.put(getCacheFileName("caCTypAct", "coup_detail", actId + "")
                    , response);
        }


        public CouponActInfo getCoupon(int actId) {
            String caCoupon = DiskCacheHelper.getByClass(getCacheFileName("caCTypAct",
                    "coup_detail", actId + ""), String.class);
            // If the stored string is null, Gson's fromJson returns null, which
            // requestCouponDetail treats as no cached entry.
            return JsonParser2.getInstance().fromJson(caCoupon, CouponActInfo.class);
        }
    }


    /**
     * Clickable span for a prize's redeem code: the text is drawn underlined in tv_unbind_color,
     * and a click copies the code and shows a toast.
     */
    class RedeemCodeSpan extends ClickableSpan {
        public PrizeInfo prizeInfo;

        public RedeemCodeSpan(PrizeInfo prizeInfo) {
            this.prizeInfo = prizeInfo;
        }

        @Override
        public void onClick(View widget) {
            // A span built with a null prize ignores clicks.
            if (prizeInfo != null) {
                UiUtils.copyToClipboard(widget.getContext(), prizeInfo.getRedeemCode());
                UiUtils.toastResource(widget.getContext(), R.string.copy_success_tips);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ResourceUtil.getColor(R.color.tv_unbind_color));
            ds.setUnderlineText(true);
        }
    }

}
