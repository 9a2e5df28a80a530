/*
 * Two-argument function that logs a page quit for its first argument and returns Unit. The generic
 * invoke casts both arguments to String, and the second is never used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageTrackFunction extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public static final PageTrackFunction INSTANCE = new PageTrackFunction();

    public PageTrackFunction() {
        super(2);
    }

    public final void invoke(String pageName, String detail) {
        LogFacade.trackPageQuit(pageName);
    }

    @Override
    public Unit invoke(Object pageName, Object detail) {
        invoke((String) pageName, (String) detail);
        return Unit.INSTANCE;
    }
}
