package com.fenrelor.syb.volley1;

/**
 * Thrown inside a download's read loop when the request was cancelled; the request then deletes
 * its temp file and reports nothing.
 */
public class CancelHandle extends Exception {
    public CancelHandle(String message) {
        super(message);
    }
}
