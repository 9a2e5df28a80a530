/*
 * AspectJ around-closure: run ignores its args and passes state[0] as the InvitationActivity,
 * state[1] as the String and state[2] as the JoinPoint to invite_aroundBody0, returning null.
 */
package unnamed;

import com.fenrelor.syb.client.myself.InvitationActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of InvitationActivity.invite with the stored arguments
public class InviteClosure extends AroundClosure {
    public InviteClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        InvitationActivity.invite_aroundBody0((InvitationActivity) s[0], (String) s[1], (JoinPoint) s[2]);
        return null;
    }
}
