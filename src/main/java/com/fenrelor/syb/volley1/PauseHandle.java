package com.fenrelor.syb.volley1;

/**
 * Thrown inside a download's read loop when the request was paused; the temp file is kept so the
 * next request resumes from its length.
 */
public class PauseHandle extends Exception {
    public PauseHandle(String message) {
        super(message);
    }
}
