package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A main tab is left (PageTitles.trackMainFragment): reports that its page was quit.
 */
public final class FragmentDetailCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public static final FragmentDetailCallback INSTANCE = new FragmentDetailCallback();

    public FragmentDetailCallback() {
        super(2);
    }

    @Override
    public Unit invoke(String pageName, String detail) {
        LogFacade.trackPageQuit(pageName);
        return Unit.INSTANCE;
    }
}
