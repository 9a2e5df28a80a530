// Stand-in for Xiaomi MiPush's MiPushCommandMessage (library not served): the result of one
// MiPush command (register, set-alias, ...).
package com.xiaomi.mipush.sdk;

import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage {
    public String command;
    public List<String> commandArguments = new ArrayList<>();
    public long resultCode = -1;
    public String reason;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", args=" + commandArguments
                + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
