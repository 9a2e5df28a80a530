/*
 * Binder interface for a remote OpenID query. asInterface returns the local implementation when
 * the binder belongs to this process and otherwise wraps it in OpenIdProxy. The proxy sends one
 * synchronous transaction for each getOpenId call.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenIdService extends IInterface {

    abstract class OpenIdStub extends Binder implements IOpenIdService {

        static class OpenIdProxy implements IOpenIdService {

            public IBinder remote;

            public OpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getOpenId(String pkgName, String key, String salt)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token and the three strings must be written in the order the service
                    // reads them, since Parcel data has no field names.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(pkgName);
                    data.writeString(key);
                    data.writeString(salt);
                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result
                    // string is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool in finally, so they are released even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public static IOpenIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                // A null binder gives null instead of a proxy.
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // A local object of the right type is returned as is, with no parceling; any other
            // binder is wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenIdService)) {
                return new OpenIdProxy(iBinder);
            }
            return (IOpenIdService) queryLocalInterface;
        }
    }
}
