/*
 * Holds back an intercepted call until the user logs in. The join point proceeds on the first
 * login notice, and afterwards the handler is removed from EventCenter by source; a logout also
 * removes it.
 */
package unnamed;

import com.fenrelor.syb.manager.event.IAuthEvent;
import com.fenrelor.syb.util.base.EventCenter;

import org.aspectj.lang.ProceedingJoinPoint;

public class LoginStateHandler implements IAuthEvent {
    public final BusinessAspect owner;
    public final ProceedingJoinPoint proceedable;
    public boolean proceeded;

    public LoginStateHandler(BusinessAspect owner, ProceedingJoinPoint proceedable) {
        this.owner = owner;
        this.proceedable = proceedable;
        proceeded = false;
    }

    @Override
    public void onUserLoginStateChange(boolean isLogin, boolean isLogout) {
        if (isLogin && !proceeded) {
            try {
                proceedable.proceed();
                // The flag is set only after proceed returns normally, so a proceed that throws is
                // tried again on the next login event.
                proceeded = true;
                EventCenter.removeSource(proceedable);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        if (isLogout) {
            EventCenter.removeSource(proceedable);
        }

    }

    @Override
    public void onUserKickout() {

    }
}
