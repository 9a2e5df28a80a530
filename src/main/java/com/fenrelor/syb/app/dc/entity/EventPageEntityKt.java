/*
 * Holds the two page event name constants, exposure and quit.
 */
package com.fenrelor.syb.app.dc.entity;

public final class EventPageEntityKt {

    public static final String EXPOSURE = "exposure";

    public static final String QUIT = "quit";

}
