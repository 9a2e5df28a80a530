/*
 * Wraps a single string for an empty view, set once through the constructor.
 */
package com.fenrelor.syb.model;

public class EmptyViewInfo {
    public String empty;

    public EmptyViewInfo(String empty) {
        this.empty = empty;
    }
}
