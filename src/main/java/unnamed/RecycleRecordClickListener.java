package unnamed;

import android.view.View;

import com.fenrelor.syb.model.RecycleRecordInfo;

/**
 * Binds one record to a click: the adapter's static showRedeemConfirmDialog receives the adapter
 * and the record captured when the listener was made.
 */
public final class RecycleRecordClickListener
  implements View.OnClickListener
{
  public final RecycleRecordAdapter owner;
  public final RecycleRecordInfo info;

  public RecycleRecordClickListener(RecycleRecordAdapter owner, RecycleRecordInfo info)
  {
    this.owner = owner;
    this.info = info;
  }
  
  @Override
  public final void onClick(View view)
  {
    RecycleRecordAdapter.showRedeemConfirmDialog(this.owner, this.info);
  }
}
