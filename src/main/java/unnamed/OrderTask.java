package unnamed;

import android.support.v4.app.FragmentActivity;

public class OrderTask extends AroundCall {
    public OrderTask(Object[] argArray) {
        super(argArray);
    }

    @Override
    public Object invoke(Object[] args) {
        // The closureArgs order must match order_aroundBody0's parameters. Index 2 is unboxed to a
        // primitive.
        H5gManager.order_aroundBody0((H5gManager) (this.closureArgs[0]), (FragmentActivity) this.closureArgs[1], ArgUtil.unbox(this.closureArgs[2]), (String) (this.closureArgs[3]), (JsBridge.JsBridgeRequest) (this.closureArgs[4]), (ResultCallback5) (this.closureArgs[5]), (BDa) this.closureArgs[6]);
        return null;
    }
}
