/*
 * Kotlin two-argument function that passes the page name and detail string to
 * ReportHelper.trackPageExposure, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A dialog is shown (PageTitles.trackDialog): reports its page.
 */
public final class DialogTitleCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public static final DialogTitleCallback INSTANCE = new DialogTitleCallback();

    public DialogTitleCallback() {
        // Lambda takes the arity, 2, matching the two String parameters of invoke.
        super(2);
    }

    @Override
    public Unit invoke(String pageName, String detail) {
        ReportHelper.trackPageExposure(pageName, detail);
        return Unit.INSTANCE;
    }
}
