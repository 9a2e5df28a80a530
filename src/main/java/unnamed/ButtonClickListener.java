/*
 * Click listener that dismisses the DownloadTipsPopup it was built with, whatever view the click
 * comes from.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public final DownloadTipsPopup host;

    public ButtonClickListener(DownloadTipsPopup host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.dismiss();
    }
}
