/*
 * Click handler that only dismisses the feedback response detail dialog it was built with,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FeedBackResponseDetailDialog;

public class DismissClickListener9 implements View.OnClickListener {

	public final FeedBackResponseDetailDialog dialog;

	public DismissClickListener9(FeedBackResponseDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
