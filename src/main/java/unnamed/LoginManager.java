/*
 * Implements the account API: sign-in, registration, token refresh, password and payment-password
 * resets, phone binding, profile edits, feedback, account deletion and score-task queries. The
 * request methods mostly build a string map of parameters. They pass it either to the inherited
 * JsonRequest with a result-callback object, or to RequestManager2 as an ApiRequest or ApiRequest2
 * tagged with a numeric request type; replies are handled in those callbacks, not here. The
 * signed-in state lives in the inner LoginCache, where a null authInfo means guest. init must run
 * first so loadCache can restore the session, and uninit removes the event handler that init
 * registered. Password login and phone unbinding pass through aspect advice before their static
 * body methods build the request.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.os.Build;

import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.model.ACStatus;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.FeedBackResList;
import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.model.GiftPkgListInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;
import com.fenrelor.syb.model.InvitationInfo;
import com.fenrelor.syb.model.ScoreRegisterClickInfo;
import com.fenrelor.syb.model.ScoreRegisterInfo;
import com.fenrelor.syb.model.ScoreTaskCashInfo;
import com.fenrelor.syb.model.ScoreTaskInfo;
import com.fenrelor.syb.model.UnReadFeedBackMsg;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenrelor.syb.volley1.request.JsonDownLoadRequest;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoginManager extends ManagerContainer implements AccountApi {
    /**
     * Static join-point descriptors, filled by ajc$preClinit during class initialization and
     * passed to Factory.makeJP each time the matching advised method runs.
     */
    public static JoinPoint.StaticPart loginNoPwdMd5JoinPoint = null;
    public static JoinPoint.StaticPart unbindPhoneJoinPoint = null;
    /**
     * Set once a token-refresh request is queued; while it is true, both refreshAccessToken
     * overloads return without sending another request, and inRefreshingAccessToken reports it.
     */
    public boolean refreshing;
    /**
     * Holds the signed-in user's AuthInfo and the last account; a null authInfo here is exactly
     * what isGuest treats as the guest state.
     */
    public LoginCache cache = new LoginCache("LoginManager");
    public boolean started = false;
    /**
     * Used for the sign-in toast and handed to the push-registration callback.
     */
    public Context context;

    // builds the AspectJ join points used by the woven methods
    static {
        // Runs at class load so both join-point fields are set before any call to loginNoPwdMd5 or
        // unbindPhone reaches Factory.makeJP.
        ajc$preClinit();
    }

    public LoginManager(Context context) {
        this.context = context;
    }

    /**
     * Uses one Factory for this class to create a method-execution static part for each advised
     * method, recording its name, parameter types, parameter names and void return.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("LoginManager.java", LoginManager.class);
        loginNoPwdMd5JoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "loginNoPwdMd5", "com.fenrelor.syb.manager.login.LoginManager",
                        "java.lang.String:java.lang.String:com.fenrelor.syb.manager.base.IOperateCallback",
                        "account:pwdMd5:callback", "", "void"), 530);
        unbindPhoneJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unbindPhone", "com.fenrelor.syb.manager.login.LoginManager",
                        "java.lang.String:com.fenrelor.syb.manager.base.IOperateCallback", "opVerifyCode:callback", "", "void"),
                772);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 个人信息
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public AuthInfo getAuthInfo() {
        // Returns the live cached object, or null for a guest; callers see later in-place edits
        // made by updateAuthorInfo or the LoginCache update methods.
        return this.cache.authInfo;
    }

    @Override
    public void requestUserDeposit(ResultCallback5 callback) {
        // The balance reaches the caller through BalanceResultCallback, which wraps the given
        // callback.
        JsonRequest("/user/balance", 0, null, new BalanceResultCallback(this, this, callback));
    }

    @Override
    public void requestUserBookedGame() {
        // Guests get a toast and no request; signed-in users fetch the booked-game list as request
        // type 32, parsed into the generic type taken from BookingGameListResult.
        if (isGuest()) {
            UiUtils.showToast(this.context, "请登录");
            return;
        }
        RequestManager2.getInstance().requestDirect(
                new ApiRequest(32,
                        "/user/reservation_game",
                        new BookingGameListResult(this).getType(),
                        null),
                new BookingGameListParser(this));
    }

    @Override
    public void getMesOption(ResultCallback5 callback) {
        JsonRequest("/message/get_msg_option", 0, null, new MessageOptionCallback(this, this, callback));
    }

    @Override
    public void requestAccountCancellationVCode(String mobile, final int retry) {
        // Builds the signed request that asks for an account-deletion code under request type 37.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("usage", "userDelete");
        params.put("retry", retry + "");
        // Seconds since the epoch, because the integer division by 1000 drops the milliseconds.
        params.put("timestamp", System.currentTimeMillis()/1000 + "");

        // The signed text joins five values with hyphens in the order mobile, retry, usage,
        // timestamp, fixed key, which is not the insertion order; with retry 0 and timestamp 1234
        // it reads <mobile>-0-userDelete-1234-<key>. The sign is added only after hashing, so it
        // is never part of its own input.
        String preHash = String.format("%s-%s-%s-%s-%s", params.get("mobile"), params.get("retry"), params.get("usage"), params.get("timestamp"), "SIGN_KEY_PLACEHOLDER");
        String signature = PasswordEncoder.md5(preHash);
        params.put("sign", signature);

        RequestParams request = new ApiRequest2(37, ServerUrls.getAccountDeleteSendCodeUrl(),
                String.class, params );
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestAccountCancellation(String mobile, String vcode) {
        // Checks the code sent by requestAccountCancellationVCode with the same usage value, as
        // request type 38; no signature is attached here.
        Map<String, String> params = new HashMap<>();
        params.put("vcode", vcode);
        params.put("mobile", mobile);
        params.put("usage", "userDelete");

        RequestParams request = new ApiRequest2(38, ServerUrls.getAccountDeleteVerifyCodeUrl(),
                String.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestAccountCancellationStatus() {
        Map<String, String> params = new HashMap<>();

        // Sends an empty parameter map and expects the reply as ACStatus under request type 39.
        RequestParams request = new ApiRequest2(39, ServerUrls.getAccountDeleteStatusUrl(),
                ACStatus.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void checkAccountCancellation() {
        Map<String, String> params = new HashMap<>();
        // Request type 36 with empty parameters; the reply is taken as a plain String.
        RequestParams request = new ApiRequest2(36, ServerUrls.getAccountDeleteQualificationUrl(),
                String.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    //////////////////////////////////////////////////////////////////////////
    // 优惠券功能
    //////////////////////////////////////////////////////////////////////////
    @Override
    public void ObtainShareCoupon() {
        ApiRequest request = new ApiRequest(34,
                "/invitation/obtain_coupons", String.class, null);

        // Unlike most requests here, this one goes through requestCached and sends no parameters.
        RequestManager2.getInstance().requestCached(request);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户登陆 注册
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void login(String account, String pwd, ResultCallback5 callback) {
        // Hashes the plain password once so the shared path below receives an MD5 value; callers
        // that already hold the hash call loginNoPwdMd5 directly.
        String pwdMd5 = PasswordEncoder.md5(pwd);
        loginNoPwdMd5(account, pwdMd5, callback);
    }

    // runs the login body through the aspect advice
    @Override
    public void loginNoPwdMd5(String account, String pwdMd5, ResultCallback5 callback) {
        try {
            // The join point records this object as both this and target, plus the three
            // arguments; the closure array adds the manager and join point so the static body can
            // run without an instance receiver.
            JoinPoint joinPoint = Factory.makeJP(loginNoPwdMd5JoinPoint, this, this, new Object[]{account, pwdMd5, callback});
            ManagerAspect aspect = ManagerAspect.aspectOf();
            Object[] closureArgs = {this, account, pwdMd5, callback, joinPoint};
            aspect.aroundLoginCall(new NoPwdLoginInvocation(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, escapes without changing this method's
            // signature, because sneakyThrow hides its type from the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static body of the password login; it receives the manager as an explicit parameter.
     */
    public static final void loginNoPwdMd5_aroundBody0(LoginManager manager, String account, String pwdMd5, ResultCallback5 callback, JoinPoint joinPoint) {
        // When CouponTimeStore refuses, the loading indicator is dismissed and no request is made,
        // so the callback gets no result from this call.
        if (!CouponTimeStore.canLogin()) {
            UiUtils.dismissLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // An account that passes the phone-number check logs in with grantType phone; any other
        // text uses grantType userName and is sent under that key.
        if (InputValidator.isPhoneNumber(account)) {
            params.put("grantType", "phone");
            params.put("phone", account);
        } else {
            params.put("grantType", "userName");
            params.put("userName", account);
        }
        params.put("password", pwdMd5);
        // A second credential derived from both the account and the hash is sent alongside the
        // plain hash.
        String ttPassword = PasswordEncoder.buildTtPassword(account, pwdMd5);
        params.put("ttPassword", ttPassword);
        // PasswordLoginCallback keeps the hash and the account so the response handler can use
        // them once the request completes.
        manager.JsonRequest("/user/token_v2", 1, params, null,
                new PasswordLoginCallback(manager, manager, callback, pwdMd5, account), 0, true);
    }

    @Override
    public void resetPassword(String phone, String verificationCode, String newPassword, ResultCallback5 callback) {
        // Forgot-password path: ownership is proved by phone and verification code, so no current
        // password is sent and only the new password's hash leaves the device.
        Map<String, String> params = new HashMap<>();
        params.put("passwordType", "passwordLogin");
        params.put("resetType", "phone");
        params.put("phone", phone);
        params.put("verificationCode", verificationCode);
        params.put("newPassword", PasswordEncoder.md5(newPassword));
        JsonRequest("/user/reset_password", 1, params,
                new PasswordResetCallback(this, this, callback));
    }

    /**
     * 重置密码
     */
    @Override
    public void resetPassword(String oldPassword, String newPassword, ResultCallback5 callback) {
        // Change-password path: resetType password sends both hashes instead of a phone and code,
        // to the same endpoint as the phone variant.
        Map<String, String> params = new HashMap<>();
        params.put("passwordType", "passwordLogin");
        params.put("resetType", "password");
        params.put("newPassword", PasswordEncoder.md5(newPassword));
        params.put("currentPassword", PasswordEncoder.md5(oldPassword));
        JsonRequest("/user/reset_password", 1, params,
                new PasswordResetCallback(this, this, callback));
    }

    @Override
    public void resetPaymentPassword(String oldPassword, String newPassword, ResultCallback5 callback) {
        // Same shape as the login-password change but with passwordType passwordPay; the callback
        // also receives the unhashed new password.
        Map<String, String> params = new HashMap<>();
        params.put("passwordType", "passwordPay");
        params.put("resetType", "password");
        params.put("newPassword", PasswordEncoder.md5(newPassword));
        params.put("currentPassword", PasswordEncoder.md5(oldPassword));
        JsonRequest("/user/reset_password", 1, params,
                new PaymentPasswordResetCallback(this, this, newPassword, callback));
    }

    /**
     * 手机号，验证码找回支付密码
     *
     * @param phone
     * @param verificationCode
     * @param newPassword
     * @param callback
     */
    @Override
    public void resetPaymentPassword(String phone, String verificationCode, String newPassword, ResultCallback5 callback) {
        // Phone-and-code variant for the payment password; as in the other payment reset, the
        // callback keeps the unhashed new password while only its hash is sent.
        Map<String, String> params = new HashMap<>();
        params.put("passwordType", "passwordPay");
        params.put("resetType", "phone");
        params.put("phone", phone);
        params.put("verificationCode", verificationCode);
        params.put("newPassword", PasswordEncoder.md5(newPassword));
        JsonRequest("/user/reset_password", 1, params,
                new ResetPaymentPasswordCallback(this, this, newPassword, callback));
    }

    @Override
    public void setPaymentPassword(String payPassword, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // Only the hash of the payment password is sent; SetPayPasswordCallback receives the
        // outcome.
        params.put("password", PasswordEncoder.md5(payPassword));
        JsonRequest("/user/set_pay_password", 1, params, new SetPayPasswordCallback(this, this, callback));
    }

    @Override
    public void register(int userType, String number, String pwd, String verificationCode, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // userType 2 registers by phone with the verification code; any other value registers by
        // user name, and verificationCode is then ignored.
        if (userType == 2) {
            params.put("phone", number);
            params.put("verificationCode", verificationCode);
            params.put("registerBy", "phone");
        } else {
            params.put("userName", number);
            params.put("registerBy", "userName");
        }

        params.put("password", PasswordEncoder.md5(pwd));
        // RegisterCallback gets the unhashed password and the account number, while the request
        // itself carries only the hash.
        JsonRequest("/user/register", 1, params, null,
                new RegisterCallback(this, this, callback, pwd, number), 0, true);
    }

    @Override
    public void refreshAccessToken(ResultCallback5 callback) {
        // Early-exit result codes: -20 when no user is signed in, -21 when a refresh is already in
        // flight; a null callback is allowed in both cases.
        if (isGuest()) {
            if (callback != null) {
                callback.onResult(-20, "");
            }
            return;
        }
        if (this.refreshing) {
            if (callback != null) {
                callback.onResult(-21, "");
            }
            return;
        }
        Logger2.debug(this.tag, "refreshAccessToken: ");
        Map<String, String> params = new HashMap<>();
        params.put("grantType", "refreshToken");
        // Trades the cached refresh token for a new access token on the same endpoint the password
        // login uses, told apart by grantType.
        params.put("refreshToken",  this.cache.authInfo.getRefreshToken());
        JsonRequest("/user/token_v2", 1, params, new RefreshTokenWithCallback(this, this, callback));
        // Set after queuing, so a second call made before the flag is cleared gets -21 instead of
        // sending a duplicate refresh.
        this.refreshing = true;
    }

    @Override
    public void refreshAccessToken() {
        // Twin of the overload above without a callback: same guards and request, but it exits
        // silently and uses RefreshTokenCallback.
        if (isGuest()) {
            return;
        }
        if (this.refreshing) {
            return;
        }
        Logger2.debug(this.tag, "refreshAccessToken: ");
        Map<String, String> params = new HashMap<>();
        params.put("grantType", "refreshToken");
        params.put("refreshToken",  this.cache.authInfo.getRefreshToken());
        JsonRequest("/user/token_v2", 1, params, new RefreshTokenCallback(this, this));
        this.refreshing = true;
    }

    @Override
    public void refreshAccessTokenIfNeeded() {
        if (isGuest()) {
            return;
        }
        // Each guard exits silently: no refresh token, no network, or no known expiry means
        // nothing is sent.
        if (StringUtils2.isEmpty(this.cache.authInfo.getRefreshToken())) {
            Logger2.debug(this.tag, "refreshAccessTokenIfNeeded: refresh_token is null");
            return;
        }
        if (!ServiceLocator.getService(NetworkStatus.class).isNetworkConnected()) {
            Logger2.debug(this.tag, "refreshAccessTokenIfNeeded: network not connected");
            return;
        }
        if (this.cache.authInfo.expireTime == null) {
            return;
        }
        // The refresh fires once now is within five minutes of expiry or past it. An expiry three
        // minutes ahead gives -180000, which is at least -300000, so it refreshes; ten minutes
        // ahead gives -600000 and it waits.
        long timeoutMills = new Date().getTime() - this.cache.authInfo.expireTime.getTime();
        long fiveMinutes = 5 * 60 * 1000L;
        if (timeoutMills >= -1 * fiveMinutes) {
            refreshAccessToken();
        }
    }

    @Override
    public void clearLoginState() {
        // The persisted session is cleared first, so listeners told about the logged-out state
        // already see isGuest return true.
        this.cache.clearAuthState();
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", false, false);
        onLogout();
    }

    @Override
    public void logout(ResultCallback5 callback) {
        // Only issues the request; LogoutCallback receives the result, and this method does not
        // clear the cache itself.
        JsonRequest("/user/logout", 1, null, new LogoutCallback(this, this, callback));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 公告
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void operationNotice(final boolean isTestServer) {
        // The flag picks one of two fixed hosts; the app version and the version code are then
        // appended as two more path segments.
        String url = isTestServer ? "http://203.0.113.10:9000/v2/operation/notice/app/android"
                : "http://203.0.113.11:9000/v2/operation/notice/app/android";
        url += String.format("/%s/%s", ServiceLocator.getService(UpgradeService.class).getAppVersion(),
                VersionUtil.getVersionCode(App.getInstance().getApplicationContext()));
        Request<Void> request = new JsonDownLoadRequest(0, new HashMap<String, String>(), url, new OperationNoticeCallback(this, isTestServer), 0, null);
        // Ten-second timeout, zero retries and a zero backoff multiplier, so a failed fetch is not
        // retried.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0));
        // Goes through the Volley-based RequestManager, not the RequestManager2 used by the other
        // methods.
        RequestManager.getRequestManager().addRequest(request);
    }

    @Override
    public boolean inRefreshingAccessToken() {
        return refreshing;
    }

    /////////////////////////////////////////////////////////////////////////////////////////////
    // 手机认证相关
    /////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void requestVerifyCode(String phone, String usage, int retry, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("usage", usage);
        // The retry count is sent as text, so 1 becomes "1".
        params.put("retry", String.valueOf(retry));
        JsonRequest("/user/verification_code", 1, params, new VerificationCodeCallback(this, this, callback));
    }

    @Override
    public void verifyVerificationCode(String phone, String usage, String verificationCode, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("usage", usage);
        params.put("verificationCode", verificationCode);
        // Shares VerificationCodeCallback with requestVerifyCode, so both results reach the caller
        // through the same handler type.
        JsonRequest("/user/validate_verification_code", 0, params, new VerificationCodeCallback(this, this, callback));
    }

    @Override
    public void bindPhone(String phone, String verificationCode, ResultCallback5 callback) {
        // Passes null for opVerifyCode, leaving it to the empty check in the four-argument
        // overload.
        bindPhone(phone, verificationCode, null, callback);
    }

    @Override
    public void bindPhone(String phone, String verificationCode, String opVerifyCode, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // Both codes are optional and added only when StringUtils2.isEmpty says they have content;
        // usage and phone are always sent.
        if (!StringUtils2.isEmpty(opVerifyCode)) {
            params.put("opVerifyCode", opVerifyCode);
        }
        if (!StringUtils2.isEmpty(verificationCode)) {
            params.put("verificationCode", verificationCode);
        }
        params.put("usage", "bindingPhone");
        params.put("phone", phone);
        // PhoneRequestCallback keeps the phone number, so the handler knows which number was
        // bound.
        JsonRequest("/user/phone", 1, params, new PhoneRequestCallback(this, this, phone, callback));
    }

    // runs the unbind body through the aspect advice
    @Override
    public void unbindPhone(final String opVerifyCode, final ResultCallback5 callback) {
        try {
            // Builds the join point from the two arguments directly, then gives the advice a
            // closure holding the manager, the arguments and the join point.
            JoinPoint joinPoint = Factory.makeJP(unbindPhoneJoinPoint, this, this, opVerifyCode, callback);
            ManagerAspect aspect = ManagerAspect.aspectOf();
            Object[] closureArgs = {this, opVerifyCode, callback, joinPoint};
            aspect.aroundUnbindPhoneCall(new UnbindPhoneClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static body of phone unbinding; it receives the manager as an explicit parameter.
     */
    public static final void unbindPhone_aroundBody2(LoginManager manager, String opVerifyCode, ResultCallback5 callback, JoinPoint joinPoint) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils2.isEmpty(opVerifyCode)) {
            params.put("opVerifyCode", opVerifyCode);
        }
        AuthInfo authInfo = manager.cache.authInfo;
        // The phone to unbind is read from the cache, not from the caller; a guest sends an empty
        // string.
        params.put("phone", authInfo == null ? "" : authInfo.getPhone());
        manager.JsonRequest("/user/unbinding_phone", 0, params, new UnbindPhoneCallback(manager, manager, callback));
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户认证
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void authentication(String name, String code, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("realName", name);
        params.put("idcard", code);
        // Request type 0 carries the real name and ID number; the caller's callback goes to the
        // request itself, and the reply is typed H5gCertificationInfo.
        RequestParams request = new ApiRequest2(0, ServerUrls.getCertificationVerifyUrl(),
                H5gCertificationInfo.class, params, callback);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 用户反馈
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void postFeedback(String content, int feedbackType, String contact, String userGameData, String pictureUrl, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("feedbackType", String.valueOf(feedbackType));
        params.put("contact", contact);
        params.put("games", userGameData);
        // A blank picture URL is sent as an empty string, so the pictureUrl key is always present.
        params.put("pictureUrl", StringUtils2.isBlank(pictureUrl) ? "" : pictureUrl);
        // Request type 601 goes through requestCached, and its reply is typed GameServiceInfoList.
        RequestParams request = new ApiRequest(601, "/app/feedback",
                GameServiceInfoList.class, params, callback);
        request.setEnabled(false);
        RequestManager2.getInstance().requestCached(request);
    }

    @Override
    public void requestFeedbackResList(int startIndex, int limit) {
        Map<String, String> params = new HashMap<>();
        params.put("startIndex", String.valueOf(startIndex));
        params.put("limit", String.valueOf(limit));

        // Paged fetch of feedback replies as request type 603, sent with request() rather than the
        // network-only or cached paths.
        RequestParams request = new ApiRequest(603, "/app/get_feedback_reply",
                FeedBackResList.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().request(request);
    }

    @Override
    public void requestUnreadFeedbackInfo() {
        RequestParams request = new ApiRequest(602, "/app/count_unread_feedback_reply",
                UnReadFeedBackMsg.class, null );
        request.setEnabled(false);
        RequestManager2.getInstance().request(request);
    }

    @Override
    public void uninit() {
        // Runs the parent teardown, then removes the handler that init registered with this object
        // as its source.
        super.uninit();
        EventCenter.removeSource(this);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 个人信息
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void updateUserInfo(ResultCallback5 callback) {
        JsonRequest("/user/profile", 0, null, new UserProfileCallback(this, this, callback));
    }

    /**
     * The type value doubles as the key for the new value, so updateNickName sends type=nickName
     * and nickName=<new name>. Edits that need more than one value, such as the area, cannot use
     * it.
     */
    private void editUserInfo(String type, String value, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put(type, value);
        JsonRequest("/user/update_profile", 1, params, callback);
    }

    @Override
    public void updateAvatar(String picPath, ResultCallback5 callback) {
        editUserInfo("avatar", picPath, callback);
    }

    @Override
    public void updateNickName(String newName, ResultCallback5 callback) {
        editUserInfo("nickName", newName, callback);
    }

    @Override
    public void updateMesOption(int blockedBitmap, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // The whole bitmap is sent as decimal text, so 5 becomes "5".
        params.put("blockedBitmap", "" + blockedBitmap);
        JsonRequest("/message/update_msg_option", 1, params, null, new UpdateMsgOptionCallback(this, this, callback));
    }

    @Override
    public void updateBirthday(String birthday, ResultCallback5 callback) {
        editUserInfo("birthday", birthday, callback);
    }

    @Override
    public void updateAddress(String province, String city, ResultCallback5 callback) {
        Map<String, String> params = new HashMap<>();
        // Area edits set type to area and send province and city under two separate keys, which
        // editUserInfo's one-key form cannot express.
        params.put("type", "area");
        params.put("province", province);
        params.put("city", city);
        JsonRequest("/user/update_profile", 1, params, callback);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 推送userId
    ///////////////////////////////////////////////////////////////////////////

    // 注册小米推送的id
    final void registPushUserId() {
        // Sends the stored push registration id and a device model string to the download service;
        // MiPushCallback handles the result.
        DownloadManager2 service = ServiceLocator.getService(DownloadManager2.class);
        String regId = DiskCacheHelper.getByClass("key_mipush_regid", String.class);
        // Build.MODEL gets a fixed suffix only when the EmulatorChecker device test returns true;
        // otherwise the plain model is sent.
        String modeString = DeviceUtil.EmulatorChecker.isXiaomiDevice() ? Build.MODEL+"_xiaomi" : Build.MODEL;
        MiPushCallback miPushCallback = new MiPushCallback(this, this.context);
        service.registPushDeviceToken(regId, modeString, miPushCallback);
    }

    /**
     * Returns true only when the JSON parses to an AuthInfo whose channel is non-blank and starts
     * with "g_"; blank JSON returns false without parsing.
     */
    final boolean ban38Account(Context context, String authJson) {
        if (StringUtils2.isBlank(authJson)) {
            return false;
        }
        AuthInfo authInfo = JsonParser2.getInstance().fromJson(authJson,
                new AuthInfoType(this).getType());
        if (!StringUtils2.isBlank(authInfo.getChannel()) && authInfo.getChannel().startsWith("g_")) {
            return true;
        }
        return false;
    }

    final void onLogined(final AuthInfo authInfo) {
        // A null result is ignored, so no login event fires without user data.
        if (authInfo == null) {
            return;
        }
        AnalyticsHelper.profileSignIn(authInfo);
        // Listeners get true for the logged-in state, where clearLoginState sends false; an event
        // with the value 5 then goes to EventBus.
        EventCenter.notifyClients(IAuthEvent.class, "onUserLoginStateChange", true, false);
        EventBus.getInstance().post(5);
    }

    private void onLogout() {
        // Runs last in clearLoginState, after the cache is cleared and listeners are notified.
        ServiceLocator.getService(AppService.class).couldTcgGameDestroy();
    }

    final void updateAuthorInfo(UserExtraInfo userInfo) {
        // Copies seven profile fields onto the cached AuthInfo in memory only; tokens and expiry
        // are kept, and nothing here writes the change to storage. A guest or a null userInfo
        // leaves everything unchanged.
        if (userInfo != null && cache.authInfo != null) {
            cache.authInfo.setAvatarURL(userInfo.getAvatarURL());
            cache.authInfo.setNickName(userInfo.getNickName());
            cache.authInfo.setBirthday(userInfo.getBirthday());
            cache.authInfo.setProvince(userInfo.getProvince());
            cache.authInfo.setCity(userInfo.getCity());
            cache.authInfo.setPhone(userInfo.getPhone());
            cache.authInfo.setExpireIntegralBalance(userInfo.getExpireIntegralBalance());
        }
    }

    private void checkShowAgreementVersionDialog() {

    }

    @Override
    public void init() {
        // The parent init runs first, and the cache is loaded before the event handler is added,
        // so events handled later already see the restored session.
        super.init();
        this.cache.loadCache();
        EventCenter.addHandlerWithSource(this, new LoginEventHandler(this));
    }

    @Override
    public void onMemoryLow() {

    }

    @Override
    public String getLastLoginAccount() {
        // Read from memory as loaded by loadCache or set by saveLastLoginAccount.
        return this.cache.getLastLoginAccount();
    }

    @Override
    public boolean isGuest() {
        // Guest state is exactly a null authInfo, so anything that nulls it, such as
        // clearAuthState, counts as logged out for every check in this class.
        return this.cache.authInfo == null;
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so a checked throwable is rethrown without a
        // throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * 个人账号体系
     */
    class LoginCache {
        /**
         * Account kept for the next login screen; clearAuthState leaves it in place.
         */
        public String lastLoginAccount;
        public AuthInfo authInfo;
        public String tag;

        public LoginCache(String tag) {
            this.tag = tag;
        }

        /**
         * Restores the session from two stores: the disk cache first and, if that gives nothing,
         * JSON text from the CommonInfoPref preferences under the same key. The last account is
         * restored in the same order.
         */
        public void loadCache() {
            cacheKey("last_login_info_cache");
            this.authInfo = DiskCacheHelper.getByClass(cacheKey("last_login_info_cache"), AuthInfo.class);
            Logger2.info(LoginManager.this.tag, "loadCache AuthInfo, processId=%d", android.os.Process.myPid());
            if (this.authInfo == null) {
                ResourceUtil.Prefs pref = ResourceUtil.getPrefs("CommonInfoPref");
                String authStr = pref.getString(cacheKey("last_login_info_cache"), "");
                // Blank preference text leaves authInfo null, which is the guest state.
                if (!StringUtils2.isBlank(authStr)) {
                    this.authInfo = JsonParser2.getInstance().fromJson(authStr, new AuthInfoSubscriber(this).getType());
                }
                Logger2.debug(LoginManager.this.tag, "loadCache authInfo null ");
            } else {
                Logger2.debug(LoginManager.this.tag, "loadCache authInfo name=%s",
                        this.authInfo.getUserName());
            }
            cacheKey("last_login_account_cache");
            this.lastLoginAccount = DiskCacheHelper.getByClass(cacheKey("last_login_account_cache"), String.class);
            // A blank cached account falls back to the preference value, which defaults to an
            // empty string.
            if (StringUtils2.isBlank(this.lastLoginAccount)) {
                ResourceUtil.Prefs preferences = ResourceUtil.getPrefs("CommonInfoPref");
                this.lastLoginAccount = preferences.getString(cacheKey("last_login_account_cache"), "");
            }
        }

        /**
         * Does nothing for a guest; otherwise writes the same AuthInfo to both stores, JSON text
         * in preferences and the object in the disk cache, so loadCache can recover it from
         * either.
         */
        public final void persistAuthInfo() {
            if (this.authInfo == null) {
                return;
            }

            String authStr = JsonParser2.getInstance().toJson(this.authInfo);
            Logger2.info(LoginManager.this.tag, "saveAuthInfo");
            ResourceUtil.Prefs pref =  ResourceUtil.getPrefs("CommonInfoPref");
            pref.putString(cacheKey("last_login_info_cache"), authStr);
            DiskCacheHelper.put(cacheKey("last_login_info_cache"), this.authInfo);
        }

        /**
         * Parses a server token JSON into authInfo and persists it; blank input keeps the current
         * value.
         */
        public void saveAuthInfo(Context context, String authStr) {
            if (StringUtils2.isBlank(authStr)) {
                return;
            }

            this.authInfo = JsonParser2.getInstance().fromJson(authStr, new AuthInfoRequest(this).getType());
            Logger2.info(LoginManager.this.tag, "saveAuthInfo success, processId=%d", android.os.Process.myPid());
            // A missing expiry is computed from expiresIn in seconds, so a value of 7200 sets
            // expireTime two hours after now; refreshAccessTokenIfNeeded relies on this field.
            if (this.authInfo.expireTime == null) {
                this.authInfo.expireTime = new Date((new Date()).getTime() + this.authInfo.getExpiresIn() * 1000L);
            }

            persistAuthInfo();
        }

        /**
         * Writes an empty string to preferences and null to the disk cache, so a later loadCache
         * finds both empty and stays in the guest state.
         */
        public void clearAuthState() {
            Logger2.debug(LoginManager.this.tag, "clearAuthState authInfo!");
            this.authInfo = null;
            ResourceUtil.Prefs pref = ResourceUtil.getPrefs("CommonInfoPref");
            pref.putString(cacheKey("last_login_info_cache"), "");
            DiskCacheHelper.put(cacheKey("last_login_info_cache"), this.authInfo);
        }

        public String getLastLoginAccount() {
            return lastLoginAccount;
        }

        /**
         * Updates memory and both stores under the same key that loadCache reads.
         */
        public void saveLastLoginAccount(String account) {
            this.lastLoginAccount = account;
            ResourceUtil.Prefs pref = ResourceUtil.getPrefs("CommonInfoPref");
            pref.putString(cacheKey("last_login_account_cache"), account);
            DiskCacheHelper.put(cacheKey("last_login_account_cache"), account);
        }

        /**
         * Each of the three updaters skips guests and persists the change right away; clearPhone
         * stores an empty string, not null.
         */
        public void updatePhone(String phone) {
            if (this.authInfo != null) {
                this.authInfo.setPhone(phone);
                persistAuthInfo();
            }
        }

        public void clearPhone() {
            if (this.authInfo != null) {
                this.authInfo.setPhone("");
                persistAuthInfo();
            }
        }

        public void updatePayPasswordFlag(boolean hasPayPassword) {
            if (this.authInfo != null) {
                this.authInfo.setHasPayPassword(hasPayPassword);
                persistAuthInfo();
            }
        }

        /**
         * Returns the name unchanged; every storage key in this class passes through it.
         */
        public final String cacheKey(String keyName){
            return keyName;
        }
    }

    @Override
    public void requestGameTaskDetail(final int id, boolean isTaskId) {
        Map<String, String> params = new HashMap<String, String>();
        // isTaskId decides whether the number is sent as the task's id or as gameId; both go to
        // the same URL as request type 410.
        if (isTaskId) {
            params.put("id", "" + id);
        } else {
            params.put("gameId", "" + id);
        }
        RequestParams request = new ApiRequest2(410, ServerUrls.getGameMissionInfoUrl(),
                ScoreTaskInfo.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestScoreGameTaskCash(int gameId, int type) {
        Map<String, String> params = new HashMap<String, String>();
        // The game id is sent under the key id, and type under detailType.
        params.put("id", gameId+"");
        params.put("detailType", type+"");
        RequestParams request = new ApiRequest2(408, ServerUrls.getGameMissionRewardUrl(),
                ScoreTaskCashInfo.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestScoreTaskCash(int  missionId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", missionId + "");
        RequestParams request = new ApiRequest2(407, ServerUrls.getMissionRewardUrl(),
                ScoreTaskCashInfo.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestScoreTaskShare() {
        RequestParams request = new ApiRequest2(409, ServerUrls.getShareRecordUrl(),
                String.class, null);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestScoredTaskInfo() {
        // The reply type comes from the generic type that ScoredTaskListCallback declares.
        RequestParams request = new ApiRequest2(405, ServerUrls.getReceivedGameMissionUrl(),
                new ScoredTaskListCallback(this).getType(), null);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestScoreTaskInfo(int type) {
        int apiType = 0;
        // Maps mission type to request type: 1 gives 403, 2 gives 402, 3 gives 404. Any other
        // value keeps 0, while missionType is still sent as given.
        switch (type) {
            case 1:
                apiType = 403;
                break;
            case 2:
                apiType = 402;
                break;
            case 3:
                apiType = 404;
                break;
            default: break;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("missionType", String.valueOf(type));
        RequestParams request = new ApiRequest2(apiType, ServerUrls.getUserMissionDetailUrl(),
                new ScoreTaskListCallback(this).getType(), params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestRegisterClickInfo() {
        RequestParams request = new ApiRequest2(406, ServerUrls.getSignInTodayUrl(),
                ScoreRegisterClickInfo.class, null);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestScoreRegisterInfo() {
        RequestParams request = new ApiRequest2(401, ServerUrls.getSignInRecordUrl(),
                ScoreRegisterInfo.class, null);
        request.setEnabled(false);
        RequestManager2.getInstance().requestNetworkOnly(request);
    }

    @Override
    public void requestShareInfo() {
        // Request type 33 is sent with request() and has no parameters; the reply is typed
        // InvitationInfo.
        RequestParams request = new ApiRequest(33, "/invitation/my",
                InvitationInfo.class, null);
        request.setEnabled(false);
        RequestManager2.getInstance().request(request);
    }

    @Override
    public void requestReceivePackage() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty map through requestCached; the reply is typed GiftPkgListInfo.
        RequestParams request = new ApiRequest(35, "/gamepackage/getreceivepackage",
                GiftPkgListInfo.class, params);
        request.setEnabled(false);
        RequestManager2.getInstance().requestCached(request);
    }

    /**
     * Sends the given token as a parameter, not the cached one; FirstShareCallback receives the
     * result.
     */
    public void notifyFirstShareRedPacket(String accessToken) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        JsonRequest("/invitation/first_shared", 0, params, new FirstShareCallback(this, this));
    }

}
