package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A web page of the FAQ is shown (PageTitles.trackActivity): reports the customer service page.
 */
public final class ActivityTitleCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final ActivityTitleCallback INSTANCE = new ActivityTitleCallback();

    public ActivityTitleCallback() {
        super(1);
    }

    @Override
    public Unit invoke(String pageName) {
        ReportHelper.trackPageExposure(pageName);
        return Unit.INSTANCE;
    }
}
