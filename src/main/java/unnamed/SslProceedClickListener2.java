/*
 * Dialog button handler that clears the account-check flag, shows a fixed toast, and then resumes
 * the intercepted call through the join point's proceed.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

import android.content.DialogInterface;

import com.fenrelor.syb.app.App;

public class SslProceedClickListener2 implements DialogInterface.OnClickListener {
    public final BusinessAspect owner;
    public final ProceedingJoinPoint sslHandler;

    public SslProceedClickListener2(BusinessAspect businessAspect, ProceedingJoinPoint proceedingJoinPoint) {
        owner = businessAspect;
        sslHandler = proceedingJoinPoint;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CouponTimeStore.setAccountCheck(false);
        UiUtils.showToast(App.getInstance(), "\u6682\u65f6\u4e0d\u53ef\u4eab\u53d7\u8d26\u53f7\u670d\u52a1");
        try {
            // Any Throwable from proceed is printed and swallowed, so the dialog callback always
            // returns normally.
            sslHandler.proceed();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
