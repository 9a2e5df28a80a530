/*
 * Declares two nested static classes, ConcreteDateGameList and FavorGameList, both with empty
 * bodies.
 */
package com.fenrelor.syb.model;

/**
 * 新游更多model
 */
public class NewGameMoreInfo {
    public static class ConcreteDateGameList {
    }

    public static class FavorGameList {
    }

}
