/*
 * Around-advice closure that forwards its captured state to
 * NavigationUtil.toAccountSetting_aroundBody2 and returns null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import android.content.Context;

import com.fenrelor.syb.util.NavigationUtil;

public class AccountSettingAdvice extends AroundClosure {

    public AccountSettingAdvice(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        // Reads the captured state and ignores arguments; the order must be target, Context,
        // JoinPoint.
        NavigationUtil.toAccountSetting_aroundBody2((NavigationUtil) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
