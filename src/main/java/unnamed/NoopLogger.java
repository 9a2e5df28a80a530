/*
 * Logger whose methods all do nothing, so tags and messages, with or without throwables, are
 * discarded.
 */
package unnamed;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/**
 * 空的logger
 */

public class NoopLogger implements LoggerInterface {
    @Override
    public void setTag(String s) {

    }

    @Override
    public void log(String s) {

    }

    @Override
    public void log(String s, Throwable throwable) {

    }
}
