/*
 * Builds one MessageStat for the app's package and id, filled from the push message when one is
 * given. It passes the stat as a one-item list to StatisticsReporter and returns the reporter's
 * result.
 */
package unnamed;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports message statistics.
 */
public class StatisticsHelper {

    public static boolean reportMessage(Context context, String appId, DataMessage message) {
        MessageStat stat;
        List<MessageStat> arrayList = new ArrayList<>();
        String packageName = context.getPackageName();

        if(message == null) {
            // Without a message, only the package name and the app id are recorded.
            stat = new MessageStat(packageName, appId);
        } else {
            stat = new MessageStat(message.getMessageType(), packageName, message.getGlobalId(),
                    message.getTaskID(), appId, null, message.getStatisticsExtra(), message.getDataExtra());
        }

        arrayList.add(stat);
        return StatisticsReporter.report(context, arrayList);
    }
}
