/*
 * Lays out the settings screen for any message it handles, setting activity_setting as the
 * activity's content view before initView runs.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenrelor.syb.R;
import com.fenrelor.syb.client.myself.SettingActivity;

public class SettingHandler extends Handler {

    public final SettingActivity activity;

    public SettingHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.setContentView(R.layout.activity_setting);
        activity.initView();
    }

}
