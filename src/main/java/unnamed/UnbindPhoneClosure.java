package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of LoginManager.unbindPhone with the stored arguments
public class UnbindPhoneClosure extends AroundClosure {
    public UnbindPhoneClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        LoginManager.unbindPhone_aroundBody2((LoginManager) s[0], (String) s[1], (ResultCallback5) s[2], (JoinPoint) s[3]);
        return null;
    }
}
