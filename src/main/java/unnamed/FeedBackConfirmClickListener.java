package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.FeedBackResponseDetailDialog;

/**
 * The acknowledge button of the feedback reply closes the dialog.
 */
public class FeedBackConfirmClickListener implements View.OnClickListener {
    public final FeedBackResponseDetailDialog dialog;

    public FeedBackConfirmClickListener(FeedBackResponseDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
