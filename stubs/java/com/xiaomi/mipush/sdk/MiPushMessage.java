// Stand-in for Xiaomi MiPush's MiPushMessage (library not served): the fields of one push.
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike MiPush's class, this stub lacks message id, title and description fields.
 */
public class MiPushMessage {
    public String content;
    public String topic;
    public String alias;
    public String userAccount;
    public Map<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias
                + ", userAccount=" + userAccount + ", extra=" + extra + "}";
    }
}
