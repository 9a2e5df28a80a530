/*
 * AspectJ around-closure whose run ignores its arguments and calls
 * RegisterWithPhoneFragment.doRegisterBody with the objects stored in state.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class RegisterJoinPoint extends AroundClosure {
    public RegisterJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array given to the constructor, so it must hold the fragment first and the
        // join point second.
        RegisterWithPhoneFragment.doRegisterBody((RegisterWithPhoneFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
