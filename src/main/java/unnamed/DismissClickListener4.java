/*
 * View click listener that dismisses the ScoreGiftDialog it was constructed with; the clicked view
 * itself is ignored.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.widget.dialog.ScoreGiftDialog;

/**
 * 关闭弹框
 */

public class DismissClickListener4 implements View.OnClickListener {

    public final ScoreGiftDialog dialog;

    public DismissClickListener4(ScoreGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override 
    public void onClick(View view) {
        dialog.dismiss();
    }
}
