/*
 * AroundClosure that, when run, calls LoginResultCallback.navigateAfterLogin with the values
 * stored in its state array; the args given to run are ignored and it returns null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Runs LoginResultCallback's follow-up after login with the stored arguments
public class LoginSuccessClosure extends AroundClosure {
    public LoginSuccessClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        // The state order is fixed as callback, boxed int unboxed through Conversions, String,
        // argument array, join point; any other order fails these casts.
        LoginResultCallback.navigateAfterLogin((LoginResultCallback) s[0], Conversions.intValue(s[1]), (String) s[2],
                (Object[]) s[3], (JoinPoint) s[4]);
        return null;
    }
}
