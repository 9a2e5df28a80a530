/*
 * Dialog button listener that sets the shared dialog state's count to 1 on any button press,
 * whichever button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 对话框按钮点击监听器
 */

public final class DialogStateClickListener implements DialogInterface.OnClickListener {


  public final DialogState2 dialogState;

  public DialogStateClickListener(DialogState2 dialogState) {
    this.dialogState = dialogState;
  }

  @Override public final void onClick(DialogInterface dialogInterface, int which) {
    dialogState.count = 1;
  }

}
