/*
 * Closure whose state must hold, in this order, a LoginManager, two Strings, a ResultCallback5 and
 * a JoinPoint. run ignores its own arguments and always returns null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Invokes the woven body of LoginManager.loginNoPwdMd5 with the stored arguments
public class NoPwdLoginInvocation extends AroundClosure {
    public NoPwdLoginInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        LoginManager.loginNoPwdMd5_aroundBody0((LoginManager)this.state[0], (String)this.state[1], (String)this.state[2], (ResultCallback5)this.state[3], (JoinPoint)this.state[4]);
        return null;
    }
}
