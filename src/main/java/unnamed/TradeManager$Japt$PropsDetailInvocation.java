package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

/**
 * Closure that runs the original body of TradeManager.requestPropsDetail_aroundBody2, with the arguments in the order
 * that method takes them and the join point last.
 */
public class TradeManager$Japt$PropsDetailInvocation extends AroundClosure {
    public TradeManager$Japt$PropsDetailInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        TradeManager.requestPropsDetail_aroundBody2((TradeManager) p[0], (Context) p[1], (Fragment) p[2], ArgUtil.toBoolean(p[3]), ArgUtil.toLong(p[4]), (ResultCallback5) p[5], (JoinPoint) p[6]);
        return null;
    }
}
