package unnamed;

import org.aspectj.lang.JoinPoint;

// Invokes the woven body of LoginManager.loginNoPwdMd5 with the stored arguments
public class NoPwdLoginInvocation extends JDa {
    public NoPwdLoginInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object a(Object[] args) {
        // Arguments come from the stored state, not args; slots 0 to 4 must hold the types cast
        // here.
        LoginManager.loginNoPwdMd5_aroundBody0((LoginManager)this.a[0], (String)this.a[1], (String)this.a[2], (ResultCallback2)this.a[3], (JoinPoint)this.a[4]);
        return null;
    }
}
