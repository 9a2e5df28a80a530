package unnamed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * AspectJ's Factory.makeJP under the names the woven click handlers use.
 */
public final class JoinPointFactory {

    private JoinPointFactory() {
    }

    public static JoinPoint makeJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0) {
        return Factory.makeJP(staticPart, _this, target, arg0);
    }

    public static JoinPoint createJoinPoint(JoinPoint.StaticPart staticPart, Object _this, Object target, Object arg0) {
        return Factory.makeJP(staticPart, _this, target, arg0);
    }
}
