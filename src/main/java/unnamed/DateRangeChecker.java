/*
 * Decides whether the current time falls inside any "start&end" day range, checking first the
 * range DateRangeConfig gives for the context and then DefaultDateRanges. Each range runs from
 * midnight of the start day to 23:59:59 of the end day. The end is pushed later by a random 0 to
 * 86,399 seconds, drawn once per isInAnyDateRange call and shared by all of that call's ranges.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class DateRangeChecker {
    public static boolean isInDateRangeForContext(Context context) {
        List<String> dateRange = new ArrayList<>();
        dateRange.add(DateRangeConfig.getDateRange(context));
        if(isInAnyDateRange(dateRange)) {
            return true;
        }
        if(isInAnyDateRange(new DefaultDateRanges())) {
            return true;
        }
        return false;
    }

    public static boolean isInAnyDateRange(List<String> dateRange){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df.setLenient(false);
        boolean result = false;
        int random = (int) (Math.random() * 24 * 60 * 60);
        // Parsing is strict, so a malformed date throws; that ends the whole loop, and false is
        // returned without checking the remaining ranges.
        try {
            for(String dateRangeItem : dateRange){
                String[] data = dateRangeItem.split("&");
                // An item that does not split into exactly two parts is skipped instead of failing
                // the call.
                if(data == null || data.length != 2){
                    continue;
                }
                Date now = new Date();
                data[0] = data[0] + " 00:00:00";
                Date startTime = df.parse(data[0]);
                data[1] = data[1] + " 23:59:59";
                Date endTime = df.parse(data[1]);
                Calendar c = Calendar.getInstance();
                c.setTime(endTime);
                // Extend the end time by a random offset of up to one day
                c.add(Calendar.SECOND, random);
                endTime = c.getTime();
                if (now.after(startTime) && now.before(endTime)) {
                    result = true;
                    break;
                }
            }
        } catch (Exception exception) {
        }
        return result;
    }
}
