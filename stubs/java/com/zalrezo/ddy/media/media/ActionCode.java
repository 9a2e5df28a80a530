// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): action codes the media stream reports.
package com.zalrezo.ddy.media.media;

public final class ActionCode {
    /** The stream connected. */
    public static final int CONNECTED = 1000;
    /** Stream errors that end the session: 2000 and up. */
    public static final int ERR_EXIT_MIN = 2000;
    /** The cloud phone could not be reached. */
    public static final int ERR_UNREACHABLE = 2001;

    private ActionCode() {
    }

    public static boolean isErrExitAction(int actionCode) {
        return actionCode >= ERR_EXIT_MIN;
    }
}
