/*
 * Kotlin two-argument function object, shared through INSTANCE, that forwards a page name and a
 * detail string to ReportHelper.trackPageExposure and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A main tab is shown (PageTitles.trackFragmentTitle): reports its page.
 */
public final class MainFragmentTitleCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public static final MainFragmentTitleCallback INSTANCE = new MainFragmentTitleCallback();

    public MainFragmentTitleCallback() {
        // The arity 2 given to Lambda matches the two String parameters of Function2.
        super(2);
    }

    @Override
    public Unit invoke(String pageName, String detail) {
        ReportHelper.trackPageExposure(pageName, detail);
        return Unit.INSTANCE;
    }
}
