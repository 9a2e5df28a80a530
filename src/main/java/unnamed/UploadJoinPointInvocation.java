package unnamed;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

/**
 * Woven closure of ImageManager.upLoadImageToQN: BusinessAspect.around proceeds into it once the
 * user is logged in, and it runs upLoadImageToQN_aroundBody0.
 */
public class UploadJoinPointInvocation extends AroundClosure {

    public UploadJoinPointInvocation(Object[] state) {
        super(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageManager.upLoadImageToQN_aroundBody0((ImageManager) state[0], (Context) state[1],
                Conversions.intValue(state[2]), (List<String>) state[3], (ResultCallback5) state[4], (JoinPoint) state[5]);
        return null;
    }
}
