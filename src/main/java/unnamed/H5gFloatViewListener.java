/*
 * Connects the floating control of the H5 game activity to actions. Exit finishes the activity,
 * the package button opens the H5 package screen, and the shortcut button builds a desktop icon.
 * Other and menu clicks do nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.FloatView;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class H5gFloatViewListener implements FloatView.FloatListener {
    public final H5gActivity activity;

    public H5gFloatViewListener(H5gActivity h5gActivity) {
        this.activity = h5gActivity;
    }

    @Override
    public void onExitClick(View view) {
        this.activity.finish();
    }

    @Override
    public void onOtherClick(View view) {
    }

    @Override
    public void onPkgClick(View view) {
        // The game id comes from the web config here, and the activity's current orientation is
        // passed along.
        NavigationUtil.getInstance().toH5Pkg(this.activity, this.activity.getWebConfig().gameId, this.activity.getRequestedOrientation());
    }

    @Override
    public void onMenuClick(View view) {
    }

    @Override
    public void onShortCutClick(View view) {
        // The desktop shortcut is built from the activity's game id, name and icon URL.
        ServiceLocator.get(AppService.class).toGenDesktopIcon(this.activity, this.activity.gameId, this.activity.gameName, this.activity.gameIconUrl);
    }
}
