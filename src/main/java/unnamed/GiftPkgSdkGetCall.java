package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;

/**
 * state[0] is the activity and state[1] the JoinPoint passed to handlerSDKGet_aroundBody0. Always
 * returns null.
 */
public class GiftPkgSdkGetCall extends AroundClosure {

    public GiftPkgSdkGetCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GiftPkgDetailActivity activity = (GiftPkgDetailActivity) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        GiftPkgDetailActivity.handlerSDKGet_aroundBody0(activity, joinPoint);
        return null;
    }
}
