package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * "取消" of the mobile-data video dialog (NavigationUtil.toPlayVideo): closes it without playing.
 */
public class VideoPlayCancelListener implements DialogInterface.OnClickListener {
    public final NavigationUtil navigator;

    public VideoPlayCancelListener(NavigationUtil navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
