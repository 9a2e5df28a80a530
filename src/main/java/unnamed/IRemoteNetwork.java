/*
 * Binder interface for a remote network channel with three calls: a synchronous request returning
 * a response parcel, a request with a listener returning a future, and a plain request returning a
 * request handle. Stub is the receiving side: onTransact reads the arguments for each transaction
 * code, calls the matching method, and writes the result into the reply. The order of reads and
 * writes for each code must match what the calling side writes and expects.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteNetwork extends IInterface {
    IRemoteRequest sendRequest(RequestParcel request) throws RemoteException;

    IRemoteFuture sendRequestWithCallback(RequestParcel request, IRemoteListener listener) throws RemoteException;

    ResponseParcel sendSyncRequest(RequestParcel request) throws RemoteException;

    public static abstract class Stub extends Binder implements IRemoteNetwork {
        public Stub() {
            // Registers this object under the descriptor string, so a caller in the same process
            // can get it back through queryLocalInterface without marshalling.
            attachInterface(this, "anetwork.channel.aidl.RemoteNetwork");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result;
            IBinder iBinder = null;
            // Code 1 is sendSyncRequest, 2 is sendRequestWithCallback and 3 is sendRequest.
            switch (code) {
                case 1:
                    // The caller must have written the same descriptor first; enforceInterface
                    // throws SecurityException on a mismatch.
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                    // A nullable parcelable travels as an int flag, 0 for null and nonzero
                    // followed by the parcel body.
                    RequestParcel syncRequest = data.readInt() != 0 ? RequestParcel.CREATOR.createFromParcel(data) : null;
                    ResponseParcel response = sendSyncRequest(syncRequest);
                    // writeNoException must come before any result, so the caller's readException
                    // sees success before reading data.
                    reply.writeNoException();
                    if (response != null) {
                        reply.writeInt(1);
                        // The flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                        // parcel as a return value.
                        response.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                    // The request is read before the listener binder, matching the order the
                    // caller writes them.
                    IRemoteFuture future = sendRequestWithCallback(data.readInt() != 0 ? RequestParcel.CREATOR.createFromParcel(data) : null, IRemoteListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (future != null) {
                        iBinder = future.asBinder();
                    }
                    // Writes a null binder when no object came back, so the caller reads null.
                    reply.writeStrongBinder(iBinder);
                    return true;
                case 3:
                    data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
                    RequestParcel request = data.readInt() != 0 ? RequestParcel.CREATOR.createFromParcel(data) : null;
                    IRemoteRequest remoteRequest = sendRequest(request);
                    reply.writeNoException();
                    if (remoteRequest != null) {
                        iBinder = remoteRequest.asBinder();
                    }
                    reply.writeStrongBinder(iBinder);
                    return true;
                // This code is IBinder.INTERFACE_TRANSACTION; the reply is just the descriptor
                // string.
                case 1598968902:
                    reply.writeString("anetwork.channel.aidl.RemoteNetwork");
                    return true;
                default:
                    // Any other code goes to Binder's default handling.
                    result = super.onTransact(code, data, reply, flags);
                    break;
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
