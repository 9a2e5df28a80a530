/*
 * Restarts the game with the parameters saved on the originating click listener when a request
 * finishes with code 0, 2002 or -11; any other code is ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RetryRequestCallback extends ResultCallback5 {
    public final OrderDialogClickListener request;

    public RetryRequestCallback(OrderDialogClickListener request, Object object){
        super(object);

        this.request = request;
    }

    @Override
    public void onResult(int code, String msg, Object... objs) {
        // A null objs array throws here, before any code is inspected.
        Intrinsics.checkNotNullParameter(objs, "objs");
        if (code != 0 && code != 2002 && code != -11) {
            return;
        }
        request.owner.startGame(request.title, request.code, request.extra1, request.extra2, request.extra3,
                request.extra4, request.extra5, request.callback, true);
    }
}
