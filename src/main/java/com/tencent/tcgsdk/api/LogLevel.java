/*
 * Three log levels, declared in the order INFO, DEBUG, VERBOSE.
 */
package com.tencent.tcgsdk.api;

public enum LogLevel {
    INFO,
    DEBUG,
    VERBOSE
}
