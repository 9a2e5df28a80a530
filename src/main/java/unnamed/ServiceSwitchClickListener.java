/*
 * Asks for confirmation with a question naming the other server, based on
 * NetworkStatus.isDebugService(). Only the confirm button acts, through a ServiceSwitchListener
 * built with this listener; cancel just closes the dialog.
 */
package unnamed;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.fenrelor.syb.client.myself.MySelfFragment;

/**
 * 切换测试/正式服务器（仅 debug 包显示入口）：先确认，再由 ServiceSwitchListener 切换
 */
public class ServiceSwitchClickListener implements View.OnClickListener {
    public final MySelfFragment owner;

    public ServiceSwitchClickListener(MySelfFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The mode is read on each click, so the question stays right after an earlier switch.
        boolean debug = ServiceLocator.get(NetworkStatus.class).isDebugService();
        new AlertDialog.Builder(owner.getContext())
                .setMessage(debug ? "切换到正式服务器？" : "切换到测试服务器？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new ServiceSwitchListener(this))
                .create().show();
    }
}
