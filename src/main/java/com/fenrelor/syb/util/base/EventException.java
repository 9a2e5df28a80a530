package com.fenrelor.syb.util.base;

/**
 * A handler failed while EventCenter was notifying it.
 */
public class EventException extends RuntimeException {

    public EventException(String message, Throwable cause) {
        super(message, cause);
    }
}
