/*
 * On run, the stored state is unboxed in order (target, activity, name, two longs, an int, join
 * point) and the report-check body is called. The result is null because the body returns nothing.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body GameManager.checkReportCommentBody with the stored arguments
public class CheckReportCommentClosure extends AroundClosure {
    public CheckReportCommentClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        // The casts depend on this exact index order. A different order throws ClassCastException.
        GameManager.checkReportCommentBody((GameManager) s[0], (FragmentActivity) s[1], (String) s[2], ((Long) s[3]).longValue(), ((Long) s[4]).longValue(), ((Integer) s[5]).intValue(), (JoinPoint) s[6]);
        return null;
    }
}
