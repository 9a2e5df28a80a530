/*
 * AspectJ around closure whose run ignores its argument array and calls
 * ProductDetailActivity.onClickInternal with the activity, view and join point held at state
 * indexes 0, 1 and 2, then returns null.
 */
package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

import android.view.View;

import com.fenrelor.syb.client.trade.ProductDetailActivity;

public class ProductDetailClickAdvice extends AroundClosure {
    public ProductDetailClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ProductDetailActivity.onClickInternal((ProductDetailActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
