package unnamed;

/**
 * 用手机验证码找回支付密码的结果：与修改支付密码的结果处理相同
 */
public class ResetPaymentPasswordCallback extends PaymentPasswordResetCallback {
    public ResetPaymentPasswordCallback(LoginManager manager, Object owner, String newPassword, ResultCallback5 callback) {
        super(manager, owner, newPassword, callback);
    }
}
