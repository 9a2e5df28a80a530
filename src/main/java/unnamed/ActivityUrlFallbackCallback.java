/*
 * Kotlin two-argument callback that reports the named page as quit through LogFacade.trackPageQuit
 * and returns Unit; it holds no state, so the shared INSTANCE is enough.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * An activity is left (PageTitles.trackActivityUrl): reports that its page was quit.
 */
public final class ActivityUrlFallbackCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public static final ActivityUrlFallbackCallback INSTANCE = new ActivityUrlFallbackCallback();

    public ActivityUrlFallbackCallback() {
        super(2);
    }

    @Override
    public Unit invoke(String pageName, String detail) {
        // The second argument is not used.
        LogFacade.trackPageQuit(pageName);
        return Unit.INSTANCE;
    }
}
