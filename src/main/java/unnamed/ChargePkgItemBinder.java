package unnamed;

import java.util.List;

/**
 * Rows of the recharge packages under a game's welfare tab: drawn like the free packages
 * (GiftPkgItemBinder); each package's recharge condition comes with its own data.
 */
public class ChargePkgItemBinder extends GiftPkgItemBinder {

    public ChargePkgItemBinder(GiftPkgAdapter adapter, int itemLayoutId, List dataSet) {
        super(adapter, itemLayoutId, dataSet);
    }
}
