/*
 * On run, the target manager and join point are taken from state[0] and state[1], and the
 * cloud-game-list body is called. The result is null.
 */
package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body GameManager.requestCloudGameListBody with the stored arguments
public class CloudGameListClosure extends AroundClosure {
    public CloudGameListClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        GameManager.requestCloudGameListBody((GameManager) s[0], (JoinPoint) s[1]);
        return null;
    }
}
