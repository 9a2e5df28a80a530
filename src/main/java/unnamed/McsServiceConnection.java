/*
 * One-shot service connection. When the bound service connects, it copies the intent's extras into
 * a bundle and sends it through the IMCS binder interface. Any exception from the send is logged,
 * and the connection then unbinds itself through the owner's context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

public class McsServiceConnection implements ServiceConnection {
   public final ServiceOwner owner;
   public final Intent intent;
  
  public McsServiceConnection(ServiceOwner owner, Intent intent) {
    this.owner = owner;
    this.intent = intent;
  }

   @Override
   public void onServiceConnected(ComponentName name, IBinder service) {
      Bundle bundle = new Bundle();
      bundle.putAll(this.intent.getExtras());

      try {
         IMCS.Stub.asInterface(service).send(bundle);
      } catch (Exception e) {
         ErrorLogger.log("bindMcsService exception:" + e);
      }

      // Unbinding runs whether or not the send failed, so the binding is released after a single
      // delivery attempt.
      ServiceOwner.getContext(this.owner).unbindService(this);
   }

   @Override
   public void onServiceDisconnected(ComponentName name) {
   }
}
