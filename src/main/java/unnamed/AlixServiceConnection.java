/*
 * Tracks the remote Alipay service binding for an AlixPayService. When the connection comes up,
 * the binder is wrapped as IAlixPay, stored on the service, and one thread waiting on the
 * service's lock is woken. On disconnect the stored interface is cleared.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

public final class AlixServiceConnection implements ServiceConnection {
    public final AlixPayService payService;

    public AlixServiceConnection(AlixPayService payService) {
        this.payService = payService;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName className, IBinder service) {
        // notify must run while holding the lock's monitor, or it throws
        // IllegalMonitorStateException; the store sits in the same block, so a woken waiter sees
        // the interface set.
        synchronized (AlixPayService.getLock(this.payService)) {
            AlixPayService.setAlixPay(this.payService, IAlixPay.Stub.asInterface(service));
            AlixPayService.getLock(this.payService).notify();
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName className) {
        // Cleared without taking the lock or notifying, so readers see null until the next
        // connection.
        AlixPayService.setAlixPay(this.payService, null);
    }
}
