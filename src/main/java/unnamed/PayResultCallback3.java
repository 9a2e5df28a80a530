/*
 * On any payment result, reports a purchase to analytics using the inventory id and client price
 * from the fragment's pay info.
 */
package unnamed;

import com.fenrelor.syb.client.h5g.MGPayCenterFragment;

public class PayResultCallback3 extends ResultCallback5 {

    public final H5PayResultCallback owner;

    public PayResultCallback3(H5PayResultCallback owner, Object param) {
        super(param);
        this.owner = owner;
    }

    @Override
    public void onResult(int code, String msg, Object... params) {
        // The code and message are ignored. Both ids are cast to int, empty strings fill the text
        // fields, and the flag is always true.
        AnalyticsReporter.trackPurchase("", "", "",
                (int) MGPayCenterFragment.getPayInfo(owner.fragment).getInventoryId(), "", "", true,
                (int) MGPayCenterFragment.getPayInfo(owner.fragment).getCliPrice());
    }
}
