package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.ProductDetailActivity;

public class ProductDetailClickAdvice extends AroundCall {
    public ProductDetailClickAdvice(Object[] args) {
        super(args);
    }

    /**
     * Uses the args stored at construction, not the ones passed in: index 0 is the activity, 1 the
     * view, 2 the join point.
     */
    @Override
    public Object call(Object[] args) {
        ProductDetailActivity.onClick_aroundBody0((ProductDetailActivity) this.args[0], (View) this.args[1], (JoinPoint) this.args[2]);
        return null;
    }
}
