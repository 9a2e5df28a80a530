package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

/**
 * Closure that runs the original body of TradeManager.orderProps_aroundBody4, with the arguments in the order
 * that method takes them and the join point last.
 */
public class TradeManager$Japt$OrderPropsInvocation extends AroundClosure {
    public TradeManager$Japt$OrderPropsInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        TradeManager.orderProps_aroundBody4((TradeManager) p[0], (Context) p[1], (Fragment) p[2], Conversions.longValue(p[3]), Conversions.intValue(p[4]), (String) p[5], (String) p[6], (String) p[7], (String) p[8], (String) p[9], Conversions.floatValue(p[10]), (String) p[11], (JoinPoint) p[12]);
        return null;
    }
}
