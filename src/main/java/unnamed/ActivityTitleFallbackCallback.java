/*
 * Kotlin function object of two strings that forwards both to ReportHelper.trackPageExposure and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * An activity is shown (PageTitles.trackActivity): reports its page, with the page's detail.
 */
public final class ActivityTitleFallbackCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    /**
     * The object has no state, so one shared instance serves every call.
     */
    public static final ActivityTitleFallbackCallback INSTANCE = new ActivityTitleFallbackCallback();

    public ActivityTitleFallbackCallback() {
        // Declares the function's arity of two arguments.
        super(2);
    }

    @Override
    public Unit invoke(String pageName, String detail) {
        ReportHelper.trackPageExposure(pageName, detail);
        return Unit.INSTANCE;
    }
}
