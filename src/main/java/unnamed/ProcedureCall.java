package unnamed;

import org.aspectj.lang.JoinPoint;

/**
 * The closure state must hold the target, flag and join point at indexes 0, 1 and 2.
 */
public class ProcedureCall extends JDa {
    public ProcedureCall(Object[] objArr) {
        super(objArr);
    }

    // Runs the advised body with the target, flag and join point held in the closure state.
    @Override
    public Object a(Object[] objArr) {
        Object[] state = this.a;
        AdvisedTarget.aroundBody((AdvisedTarget) state[0], KDa.a(state[1]), (JoinPoint) state[2]);
        // Always returns null, whatever the advised body does.
        return null;
    }
}
