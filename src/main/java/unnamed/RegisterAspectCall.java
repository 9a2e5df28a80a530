/*
 * AspectJ around-closure that, when run, takes the fragment and join point from its state array,
 * calls the fragment's static register body, and returns null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import com.fenrelor.syb.client.myself.RegisterWithAccountFragment;

public class RegisterAspectCall extends AroundClosure {

    public RegisterAspectCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State slot 0 must hold the fragment and slot 1 the join point; the args passed to run
        // are ignored.
        Object[] state = this.state;
        RegisterWithAccountFragment obj = (RegisterWithAccountFragment) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        RegisterWithAccountFragment.doRegisterBody(obj, joinPoint);
        return null;
    }
}
