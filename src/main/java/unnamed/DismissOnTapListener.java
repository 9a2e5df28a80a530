/*
 * Closes the image browser dialog when the photo view is tapped, reaching the dialog through the
 * adapter's dialog field; tap coordinates are ignored.
 */
package unnamed;

import me.relex.photodraweeview.OnViewTapListener;
import android.view.View;

import com.fenrelor.syb.widget.dialog.BigImageBrowserDialog;

/**
 * 图片点击监听，点击关闭dialog
 *
 */
public class DismissOnTapListener implements OnViewTapListener {
  public final BigImageBrowserDialog.ImageAdapter dialogRef;

  public DismissOnTapListener(BigImageBrowserDialog.ImageAdapter adapter) {
    this.dialogRef = adapter;
  }

  @Override
  public void onViewTap(View view, float x, float y) {
    dialogRef.dialog.dismiss();
  }
}
