/*
 * Dialog button handler that asks the host's owner to change the current service, whichever button
 * index was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public class ServiceSwitchListener implements DialogInterface.OnClickListener {
    public final ServiceSwitchClickListener host;

    public ServiceSwitchListener(ServiceSwitchClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.owner.changeCurrentService();
    }
}
