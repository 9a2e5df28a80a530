package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

/**
 * Closure that runs the original body of TradeManager.requestPropsOrderDetail_aroundBody6, with the arguments in the order
 * that method takes them and the join point last.
 */
public class TradeManager$Japt$RequestPropsOrderDetailTask extends AroundClosure {
    public TradeManager$Japt$RequestPropsOrderDetailTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        TradeManager.requestPropsOrderDetail_aroundBody6((TradeManager) p[0], (String) p[1], (JoinPoint) p[2]);
        return null;
    }
}
