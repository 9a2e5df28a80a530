/*
 * When run, limits the content view's height to 490dp. It measures the view and, if the view is
 * taller, writes that pixel height into its layout params.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.AppUpgradeDialog;

public class DialogHeightLimiter implements Runnable{
    public final AppUpgradeDialog dialog;
    public final View contentView;

    public DialogHeightLimiter(AppUpgradeDialog appUpgradeDialog, View contentView) {
        this.dialog = appUpgradeDialog;
        this.contentView = contentView;
    }

    @Override
    public void run() {
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the view's natural,
        // unconstrained height.
        contentView.measure(0, 0);
        if (contentView.getMeasuredHeight() > UiUtils.dipToPx(contentView.getContext(), 490.0F)) {
            contentView.getLayoutParams().height = UiUtils.dipToPx(contentView.getContext(), 490.0F);
        }
    }
}
