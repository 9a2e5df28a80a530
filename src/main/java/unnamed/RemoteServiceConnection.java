/*
 * ServiceConnection that hands a bound OpenId service to a ServiceHolder. On connect it stores the
 * stub interface and then wakes one thread waiting on the holder's lock. On disconnect it only
 * clears the field and wakes no one.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class RemoteServiceConnection implements ServiceConnection {
    public final ServiceHolder serviceHolder;

    public RemoteServiceConnection(ServiceHolder serviceHolder) {
        super();
        this.serviceHolder = serviceHolder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Stored before entering the lock, so a thread woken by the notify below and taking the
        // lock sees the new value.
        serviceHolder.service = IOpenIdService.OpenIdStub.asInterface(service);
        // notify must be called while holding the lock, or it throws IllegalMonitorStateException.
        // It wakes only one waiter.
        synchronized (serviceHolder.lock) {
            // 唤醒等待中的线程。
            serviceHolder.lock.notify();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceHolder.service = null;
    }
}
