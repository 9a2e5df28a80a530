/*
 * Click listener that dismisses the AlertDialogFragment given at construction.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.AlertDialogFragment;

public class DismissClickListener5 implements View.OnClickListener{

  public final AlertDialogFragment dialog;

  public DismissClickListener5(AlertDialogFragment dialog) {
    this.dialog = dialog;
  }

  /**
   * The clicked view is ignored, so any view can share this listener.
   */
  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
