/*
 * Five logging methods, each taking a tag and a message.
 */
package com.tencent.tcgsdk.api;

/** Receives the SDK's log lines. */
public interface ILogger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
