package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of LoginManager.loginNoPwdMd5 with the stored arguments
public class LoginNoPwdMd5Closure extends AroundClosure {
    public LoginNoPwdMd5Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        LoginManager.loginNoPwdMd5_aroundBody0((LoginManager) s[0], (String) s[1], (String) s[2],
                (ResultCallback5) s[3], (JoinPoint) s[4]);
        return null;
    }
}
