/*
 * Carries no fields or methods, so instances hold no data.
 */
package com.fenrelor.syb.model;

public class SpaceViewInfo {
}
