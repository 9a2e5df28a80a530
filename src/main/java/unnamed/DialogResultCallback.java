/*
 * Handles the outcome of an asynchronous request. It hides the loading indicator, then on result 0
 * opens a report dialog for the stored id range, mode and title, and otherwise shows the returned
 * message as a toast using the presenter's context.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import com.fenrelor.syb.widget.dialog.CommentReportDialog;

public class DialogResultCallback extends ResultCallback5 {
   public final GameManager presenter;
   public final long startId;
   public final long endId;
   public final int mode;
   public final String title;
   public final FragmentActivity activity;

   public DialogResultCallback(GameManager presenter, Object token, long startId, long endId, int mode, String title, FragmentActivity activity) {
      super(token);
      this.presenter = presenter;
      this.startId = startId;
      this.endId = endId;
      this.mode = mode;
      this.title = title;
      this.activity = activity;
   }

   @Override
   public void onResult(int result, String msg, Object... objects) {
      // Dismissed before branching, so the loading indicator goes away on both success and
      // failure.
      UiUtils.dismissLoading();
      switch(result) {
      case 0:
         try {
            CommentReportDialog dialog = new CommentReportDialog();
            dialog.setReportInfo(this.startId, this.endId, this.mode, this.title);
            // A null tag is passed; any exception while building or showing the dialog is only
            // printed, so that failure leaves neither a dialog nor a toast.
            dialog.show(this.activity.getSupportFragmentManager(), (String)null);
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      default:
         UiUtils.showToast(this.presenter.context, msg);
      }

   }

}
