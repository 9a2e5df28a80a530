/*
 * Reports a shown fragment's page exposure with its detail text through ReportHelper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A fragment is shown (PageTitles.trackFragment): reports its page, with the page's detail.
 */
public final class FragmentTitleFallbackCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final FragmentTitleFallbackCallback INSTANCE = new FragmentTitleFallbackCallback();

    public FragmentTitleFallbackCallback() {
        // The arity of 2 matches the two String arguments of invoke.
        super(2);
    }

    @Override
    public Unit invoke(String pageName, String detail) {
        ReportHelper.trackPageExposure(pageName, detail);
        // A Kotlin Function2 returning Unit must hand back Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
