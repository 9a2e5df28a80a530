/*
 * Result callback that discards the code, message and objects, only throwing if the objs array is
 * null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectsResultCallback extends ResultCallback5 {
    @Override public void onResult(int code, String msg, Object... objs) {
        Intrinsics.checkNotNull(objs, "objs");
    }

    public ObjectsResultCallback(Object obj) {
        super(obj);
    }
}
