/*
 * Declares the account operations offered as a Manager: registration and login, token refresh,
 * profile and payment-password updates, phone binding, verification codes, real-name checks,
 * account cancellation, feedback, sharing, message options and score tasks. Every method that
 * takes a ResultCallback5 takes it as its last parameter. The others return nothing or return a
 * value directly, such as isGuest, getAuthInfo and getLastLoginAccount. ActManager gets the
 * registered implementation through ServiceLocator and asks it whether the user is a guest before
 * requesting a consignee address.
 */
package unnamed;

import com.fenrelor.syb.model.AuthInfo;

public interface AccountApi extends Manager {

    void register(int registerType, String phoneNum, String vUsername, String vPassword, final ResultCallback5 callback);
    void login(String vUsername, String vPassword, final ResultCallback5 callback);
    /**
     * 登录接口, 密码不做md5
     */
    void loginNoPwdMd5(String vUsername, String vPassword, final ResultCallback5 callback);
    void logout(final ResultCallback5 callback);
    void clearLoginState();
    /**
     * This overload takes no callback, so its outcome is not reported to the caller through a
     * parameter.
     */
    void refreshAccessToken();
    void refreshAccessToken(final ResultCallback5 callback);
    /**
     * Answers with a plain boolean rather than through a callback, so a caller can check it before
     * starting another refresh.
     */
    boolean inRefreshingAccessToken();
    void refreshAccessTokenIfNeeded();
    /**
     * ActManager.requestUserAddr reads this through ServiceLocator and sends its address request
     * only when it returns false.
     */
    boolean isGuest();
    void updateUserInfo(final ResultCallback5 callback);
    void updateAvatar(String path, final ResultCallback5 callback);
    void updateNickName(String nickName, final ResultCallback5 callback);
    void updateAddress(String province, String city, final ResultCallback5 callback);
    void updateBirthday(String birthday, final ResultCallback5 callback);

    void setPaymentPassword(String paymentPassword, final ResultCallback5 callback);
    void resetPaymentPassword(String phoneNum, String vCode, String paymentPassword, final ResultCallback5 callback);
    /**
     * Shorter overload of the one above: it omits phoneNum and takes only the code and the new
     * payment password.
     */
    void resetPaymentPassword(String vCode, String paymentPassword, final ResultCallback5 callback);

    void bindPhone(String phoneNum, String vCode, final ResultCallback5 callback);
    /**
     * Unlike the overload above, this one takes uid and vUsername instead of a verification code.
     */
    void bindPhone(String phoneNum, String uid, String vUsername, final ResultCallback5 callback);

    void unbindPhone(String vCode, final ResultCallback5 callback);
    void requestVerifyCode(String phoneNum, String uid, int type, final ResultCallback5 callback);
    void verifyVerificationCode(String phoneNum, String vCode, String uid, final ResultCallback5 callback);
    void resetPassword(String vUsername, String newPassword, final ResultCallback5 callback);
    void resetPassword(String phone, String vCode, String newPwd, final ResultCallback5 callback);
    void authentication(String realName, String idNumber, final ResultCallback5 callback);
    /**
     * None of the four cancellation calls takes a callback, so their results are not handed back
     * through a parameter.
     */
    void checkAccountCancellation();//检测账号是否可注销
    void requestAccountCancellationVCode(String vUsername, int realType);//注销获取验证码
    void requestAccountCancellation(String vcode, String passwordMD5);//申请账号注销
    void requestAccountCancellationStatus();//请求注销的状态

    void operationNotice(boolean isTemp);
    AuthInfo getAuthInfo();
    void requestUserDeposit(final ResultCallback5 mResultCallback);
    void postFeedback(String msgText, int type, String qq, String imageListStr, String gameId, final ResultCallback5 callback);
    void requestFeedbackResList(int currentPage, int pageSize);
    void requestUserBookedGame();
    void requestUnreadFeedbackInfo();
    void ObtainShareCoupon();
    void requestShareInfo();            // 获取分享信息
    void requestRegisterClickInfo();
    void requestReceivePackage();
    void getMesOption(ResultCallback5 resultCallback5);
    void updateMesOption(int option, ResultCallback5 resultCallback5);

    void requestGameTaskDetail(int taskId, boolean isLogin);

    String getLastLoginAccount();

    void requestScoreTaskInfo(int period);          //积分任务信息请求
    void requestScoreTaskCash(int type);            //APP积分任务奖励请求
    void requestScoreGameTaskCash(int gameId, int type);      //游戏积分任务奖励请求
    void requestScoreTaskShare();                   //APP积分任务分享
    void requestScoredTaskInfo();                   //已完成任务信息
    void requestScoreRegisterInfo();                //注册积分信息
}
