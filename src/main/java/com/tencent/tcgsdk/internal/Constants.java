/*
 * Holds the shared default identifier, a boxed Long equal to one.
 */
package com.tencent.tcgsdk.internal;

public final class Constants {

    public final static Long DEFAULT_ID = 1L;
}
