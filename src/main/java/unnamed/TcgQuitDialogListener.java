package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.tcg.TcgQueueDetailActivity;

public final class TcgQuitDialogListener
  implements DialogInterface.OnClickListener
{
  public final TcgQueueDetailActivity activity;

  public TcgQuitDialogListener(TcgQueueDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The helper is released before leaving the queue, whichever button fired this.
    ServiceLocator.get(AppService.class).checkTCGHelper().reset();
    this.activity.exitQueueClick();
  }
}
