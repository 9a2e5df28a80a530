/*
 * Kotlin two-argument function that reports a page quit by passing the page name to
 * LogFacade.trackPageQuit, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A dialog is left (PageTitles.trackDialogSecondary): reports that its page was quit.
 */
public final class DialogDetailCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public static final DialogDetailCallback INSTANCE = new DialogDetailCallback();

    public DialogDetailCallback() {
        // Lambda takes the arity, 2, matching the two String parameters of invoke.
        super(2);
    }

    @Override
    public Unit invoke(String pageName, String detail) {
        LogFacade.trackPageQuit(pageName);
        return Unit.INSTANCE;
    }
}
