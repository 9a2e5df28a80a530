package unnamed;

import android.content.DialogInterface;

/**
 * "确定" on the receiving-info confirmation after the user entered name, phone and address: the
 * prize is exchanged with that info (consignee info first for a material prize).
 */
public class PrizeConfirmClickListener implements DialogInterface.OnClickListener {
    public final PrizeInfoSubmitListener owner;

    public PrizeConfirmClickListener(PrizeInfoSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.finalExchange(owner.activity, owner.prizeInfo);
    }
}
