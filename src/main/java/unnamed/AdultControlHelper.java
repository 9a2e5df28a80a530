/*
 * Keeps a per-user adult flag and shows the identity certification dialog. isAdult and
 * setUserAdultedBody both take the current user ID from the AccountApi service and read or write
 * CouponTimeStore under that ID. Without auth info, isAdult returns false and the body does
 * nothing. setUserAdulted does not write the flag itself: it packs its arguments and a join point
 * into a SetUserAdultedTask and hands that to BusinessAspect, whose around advice runs the body.
 * checkCertification chooses between a forced dialog and a dialog gated by remind time.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.H5gCertificationInfo;
import com.fenrelor.syb.widget.dialog.AuthenticationDialog;

public class AdultControlHelper {
    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile AdultControlHelper instance = null;

    public static AdultControlHelper getInstance() {
        if(instance == null) {
            synchronized (AdultControlHelper.class) {
                if(instance == null) {
                    instance = new AdultControlHelper();
                }
            }
        }
        return instance;
    }

    public boolean isAdult() {
        AccountApi accountApi = ServiceLocator.getService(AccountApi.class);
        AuthInfo authInfo = accountApi.getAuthInfo();
        if(authInfo == null) {
            return false;
        }

        String username = authInfo.getUserID();
        return CouponTimeStore.isAdult(username);
    }

    public void setUserAdulted(boolean isAdult) {
        // the body runs through BusinessAspect's around advice
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, Conversions.booleanObject(isAdult));
            BusinessAspect aspect = BusinessAspect.getInstance();
            // The closure state holds this helper, the boxed flag and the join point. The same
            // boxed flag is also recorded in the join point.
            Object[] args = {this, Conversions.booleanObject(isAdult), point};
            aspect.aroundMethodExecution(new SetUserAdultedTask(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows any Throwable from the advice unchanged, checked ones included,
            // without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    public static final void setUserAdultedBody(AdultControlHelper helper, boolean isAdult, JoinPoint point) {
        AccountApi accountApi = ServiceLocator.getService(AccountApi.class);
        AuthInfo authInfo = accountApi.getAuthInfo();
        if(authInfo == null) {
            return;
        }

        String username = authInfo.getUserID();
        CouponTimeStore.setAdult(username, isAdult);
    }

    public void checkCertification(FragmentActivity activity, String userId, H5gCertificationInfo info) {
        if(activity == null) {
            return;
        }

        // info must not be null here, because it is dereferenced. A forced login shows a forced
        // dialog on every call and never updates the stored remind time.
        if(info.isLoginForce()) {
            showCertificationDialog(activity, true, false);
        } else {
            int remindTime = getRemindInterval(userId);
            // Only a strictly greater remind time shows the dialog. With a stored value of 3, an
            // incoming 5 shows it and saves; an incoming 3 shows nothing.
            if(info.getRemindTime() > remindTime) {
                showCertificationDialog(activity, false, false);
                saveRemindTime(userId);
            }
        }
    }

    public final int getRemindInterval(String iD) {
        return CouponTimeStore.getRemindInterval(iD);
    }

    public final void saveRemindTime(String userId) {
        CouponTimeStore.saveRemindTime(userId);
    }

    public void showCertificationDialog(FragmentActivity activity, boolean isForce, boolean isRecharge) {
        showCertificationDialog(activity, isForce, isRecharge, null);
    }

    public void showCertificationDialog(FragmentActivity activity, boolean isForce, boolean isRecharge, AuthenticationDialog.CertificationCallback callback) {
        if(activity == null) {
            return;
        }

        AuthenticationDialog dialog = new AuthenticationDialog();
        dialog.setRechargeMode(isRecharge);
        // Both cancel paths are disabled, so the dialog closes only through its own actions.
        dialog.setCancelOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setForceCertification(isForce);
        dialog.setCertificationCallback(callback);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Static part of the join point for setUserAdulted. The static block sets it when the class
     * initializes, before any instance can call setUserAdulted.
     */
    public static JoinPoint.StaticPart joinPoint;
    public static void initPointcuts() {
        Factory factory = new Factory("AdultControlHelper.java", AdultControlHelper.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserAdulted", "com.fenrelor.syb.client.h5g.certifi.AdultControlHelper", "boolean", "isAdult", "", "void"), 49);
    }

    static {
        initPointcuts();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
