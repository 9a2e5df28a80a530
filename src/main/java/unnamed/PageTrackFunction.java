package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PageTrackFunction extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public static final PageTrackFunction INSTANCE = new PageTrackFunction();

    public PageTrackFunction() {
        super(2);
    }

    public final void invoke(String str, String str2) {
        LogFacade.logErrorMessage(str);
    }

    @Override
    public Unit invoke(Object o, Object o1) {
        // Only the first string is logged; the second is cast, then ignored.
        invoke((String) o, (String) o1);
        return Unit.INSTANCE;
    }
}
