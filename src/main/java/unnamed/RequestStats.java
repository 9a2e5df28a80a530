/*
 * Shared recorder that keeps, for each stat key, its one-way time and total size as a small JSON
 * string in a synchronized map built on QueueCache.
 */
package unnamed;

import anet.channel.util.StringUtils;

import java.util.Collections;
import java.util.Map;

public class RequestStats implements StatsRecorder {
    public Map<String, String> statsMap;

    public RequestStats(QueueCache cache) {
        this();
    }

    public static RequestStats getInstance() {
        return StatsSingletonHolder.INSTANCE;
    }


    private static class StatsSingletonHolder {
        /**
         * Created on the first getInstance call, since the JVM initialises the holder class
         * lazily.
         */
        public static RequestStats INSTANCE = new RequestStats(null);
    }

    public RequestStats() {
        statsMap = Collections.synchronizedMap(new QueueCache(this));
    }

    @Override
    public void recordStat(String stat, StatInfo data) {
        // Blank keys are not recorded.
        if (StringUtils2.isBlank(stat)) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder(48);
        // Example: oneWayTime 12 and totalSize 340 are stored as {"oneWayTime" : 12, "totalSize" :
        // 340}.
        stringBuilder.append("{\"oneWayTime\" : ").append(data.oneWayTime).append(", ").append("\"totalSize\" : ").append(data.totalSize).append("}");
        String info = stringBuilder.toString();
        statsMap.put(stat, info);
    }

}
