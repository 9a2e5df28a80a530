package unnamed;

import com.fenrelor.syb.client.myself.RegisterWithPhoneFragment;

public class RegisterJoinPoint extends AroundCall {
    public RegisterJoinPoint(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RegisterWithPhoneFragment.doRegister_aroundBody0((RegisterWithPhoneFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
