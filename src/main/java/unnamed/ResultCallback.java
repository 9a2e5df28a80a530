/*
 * Callback holding a CouldGameCheckCallback as its source; its onResult only checks that the
 * argument array is non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback
extends ResultCallback5 {
    public final CouldGameCheckCallback source;

    public ResultCallback(CouldGameCheckCallback couldGameCheckCallback, Object object) {
        super(object);
        this.source = couldGameCheckCallback;
    }

    @Override
    public void onResult(int requestId, String msg, Object ... objs) {
        Intrinsics.checkNotNull(objs, "objs");
    }
}
