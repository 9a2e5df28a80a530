/*
 * Enum of three error categories, each carrying a fixed integer code from 1 to 3.
 */
package com.fenrelor.syb.model;

public enum CGErrorType {

    MEDIA(1), GAME(2), INSTALL(3);

    public final int type;

    private CGErrorType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

}
