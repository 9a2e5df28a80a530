/*
 * Declares a memberless marker annotation kept at runtime, so reflection can detect it.
 */
package com.fenrelor.syb.app.dc.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PageEvent {
}
