package unnamed;

import android.view.View;

/**
 * The "don't show again" box of the install tips: each tap flips its checked look.
 */
public class CheckHintClickListener implements View.OnClickListener {
    public final DownloadTipsPopup popup;

    public CheckHintClickListener(DownloadTipsPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        view.setSelected(!view.isSelected());
    }
}
