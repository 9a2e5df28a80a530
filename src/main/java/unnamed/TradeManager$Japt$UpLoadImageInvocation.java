package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

/**
 * Closure that runs the original body of TradeManager.upLoadImageToQN_aroundBody0, with the arguments in the order
 * that method takes them and the join point last.
 */
public class TradeManager$Japt$UpLoadImageInvocation extends AroundClosure {
    public TradeManager$Japt$UpLoadImageInvocation(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] p = state;
        TradeManager.upLoadImageToQN_aroundBody0((TradeManager) p[0], (Context) p[1], Conversions.intValue(p[2]), (List) p[3], (ResultCallback5) p[4], (JoinPoint) p[5]);
        return null;
    }
}
