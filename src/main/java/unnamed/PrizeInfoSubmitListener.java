/*
 * Handles confirmation of the prize-receiving form. The entered name, phone number and address are
 * stored on the shared PrizeInfo, then shown back in a dialog that cannot be cancelled. The
 * dialog's only button passes control to PrizeConfirmClickListener, along with this listener.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.PrizeInfo;
import com.fenrelor.syb.widget.dialog.PrizeReceivingInfoDialog;

public class PrizeInfoSubmitListener implements PrizeReceivingInfoDialog.ReceivingInfoListener
{
    /**
     * 该活动的领奖相关信息
     */
    public final PrizeInfo prizeInfo;
    public final FragmentActivity activity;
    public final ActManager owner;

    public PrizeInfoSubmitListener( ActManager owner, final PrizeInfo prizeInfo, final FragmentActivity activity )
    {
        this.owner = owner;
        this.prizeInfo = prizeInfo;
        this.activity = activity;
    }

    @Override
    public void onConfirm( String name, String phoneNumber, String address )
    {
        // 保存数据到数据结构
        prizeInfo.setName( name );
        prizeInfo.setPhoneNumber( phoneNumber );
        prizeInfo.setAddress( address );
        // The message is built from prizeInfo's getters after the setters have run, so it shows
        // what was stored rather than the raw arguments.
        DialogBuilder3.create( activity, (CharSequence)null, (CharSequence)ResourceUtil.format(R.string.confirm_prize_receiving_msg, prizeInfo.getName(), prizeInfo.getPhoneNumber(),  prizeInfo.getAddress() ) )
                            .setCancelable( false )
                            .setPositiveButton("确定",new PrizeConfirmClickListener(PrizeInfoSubmitListener.this))
                                .show();
    }
}
