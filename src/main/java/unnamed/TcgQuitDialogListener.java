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
    // The queue is left (904: the helper sends it while queuing), whichever button fired this;
    // its answer closes the queue screen (event 105).
    ServiceLocator.get(AppService.class).checkTCGHelper().refreshQueue();
    this.activity.exitQueueClick();
  }
}
