/*
 * An enum with no constants, so only null can be held.
 */
package com.tencent.tcgsdk.api;

public enum CursorStyle {
}
