/*
 * Fetches the device OAID through the identifier SDK and hands it to an OaidCallback. measureInit
 * records startTime and starts the SDK with this object as listener. The SDK later calls
 * OnSupport, which logs the delay since startTime and forwards the OAID. Both methods use
 * startTime, so measureInit has to run first for the logged delay to be meaningful.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public final class OaidHelper implements IIdentifierListener {
    public final OaidCallback listener;

    public long startTime;

    public OaidHelper(OaidCallback onOaidReadyListener) {
        listener = onOaidReadyListener;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        // Without a supplier nothing is reported, so the callback may never fire.
        if (idSupplier == null) {
            return;
        }

        Log.d("MiitHelper", "callback time " + (System.currentTimeMillis() - startTime));
        String oaid = idSupplier.getOAID();
        Log.d("MiitHelper", "OnIdsAvalid oaid: " + oaid + " isSupport: " + isSupport);
        Object append = "OnIdsAvalid oaid: " + oaid + " isSupport: " + isSupport;

        System.out.println(append);
        OaidCallback value = listener;
        if (value != null) {
            // Kotlin's check throws if getOAID returned null, so onOaidReady never receives null.
            Intrinsics.checkExpressionValueIsNotNull(oaid, "oaid");

            value.onOaidReady(oaid);
        }
    }

    public final int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public final void measureInit(Context cxt) {
        Intrinsics.checkParameterIsNotNull(cxt, "cxt");
        this.startTime = System.currentTimeMillis();
        // The SDK's status code is only logged, together with how long the init call took.
        int result = this.initSdk(cxt);
        long offset = System.currentTimeMillis() - this.startTime;
        Log.d("MiitHelper", "return value: " + result + " ,invoke offset = " + offset);
        System.out.println(("return value: " + result + " ,invoke offset = " + offset));

    }

    public interface OaidCallback {
        void onOaidReady(String oaid);
    }
}
