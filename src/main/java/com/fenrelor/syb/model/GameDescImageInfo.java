/*
 * Declares an empty type with no fields or methods.
 */
package com.fenrelor.syb.model;

public class GameDescImageInfo {
}
