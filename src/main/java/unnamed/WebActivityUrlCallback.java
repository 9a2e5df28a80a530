package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A web page of the FAQ is left (PageTitles.trackActivityUrl): reports that the customer service page was quit.
 */
public final class WebActivityUrlCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final WebActivityUrlCallback INSTANCE = new WebActivityUrlCallback();

    public WebActivityUrlCallback() {
        super(1);
    }

    @Override
    public Unit invoke(String pageName) {
        LogFacade.trackPageQuit(pageName);
        return Unit.INSTANCE;
    }
}
