package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.dialog.CommentReportDialog;
import com.fenrelor.syb.widget.roundview.RoundTextView;

/**
 * The report reasons act as one choice: checking a box unchecks the previous one; submit is
 * usable (and coloured) only while a reason is checked.
 */
public class ReportCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CommentReportDialog dialog;
    public final View rootView;

    public ReportCheckedChangeListener(CommentReportDialog dialog, View rootView) {
        this.dialog = dialog;
        this.rootView = rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            CompoundButton previous = dialog.checkedBox;
            dialog.checkedBox = buttonView;
            if (previous != null && previous != buttonView) {
                previous.setChecked(false);
            }
        } else if (dialog.checkedBox == buttonView) {
            dialog.checkedBox = null;
        }
        RoundTextView submit = (RoundTextView) rootView.findViewById(R.id.submit);
        boolean enabled = dialog.checkedBox != null;
        submit.setClickable(enabled);
        submit.getDelegate().setSolidColor(ResourceUtil.getColor(enabled ? R.color.app_style_color : R.color.gray_dddddd));
    }
}
