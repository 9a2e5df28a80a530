/*
 * Splits a remaining time in milliseconds into hours, minutes and seconds. It writes each one,
 * zero-padded to two digits, into the adapter's three countdown views and skips any view that is
 * null.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextUpdater implements CountDownManager.TickListener {
    public final DiscountLimitListAdapter views;
    public CountdownTextUpdater(DiscountLimitListAdapter views) {
        this.views = views;
    }

    @Override
    public void onTick2(long ms) {
        // Integer division already truncates, so each Math.round only turns the whole-unit count
        // into an int.
        int days = (int) (ms / 86400000L);
        long millisec = ms % 86400000L;//不够一天的毫秒数
        int hour = Math.round(millisec / 3600000L);//精确到小时
        millisec = millisec % 3600000L;//不够一小时的毫秒数
        int minutes = Math.round(millisec / 60000L);//精确到分钟
        millisec = millisec % 60000L;//不够1分钟的毫秒数
        int second = Math.round(millisec / 1000L);//精确到秒
        // Whole days fold into the hour field, so hours can pass 24. Example: 90061000 ms is 1
        // day, 1 h, 1 min and 1 s, and shows 25:01:01.
        if (days > 0) {
            hour += days * 24;
        }
        if (hour < 10) {
            if (views.hourView != null) {
                views.hourView.setText("0" + hour);
            }
        } else {
            if (views.hourView != null) {
                views.hourView.setText(String.valueOf(hour));
            }
        }

        if (minutes < 10) {
            if (views.minuteView != null) {
                views.minuteView.setText("0" + minutes);
            }
        } else {
            if (views.minuteView != null) {
                views.minuteView.setText(String.valueOf(minutes));
            }
        }

        if (second < 10) {
            if (views.secondView != null) {
                views.secondView.setText("0" + second);
            }
        } else {
            if (views.secondView != null) {
                views.secondView.setText(String.valueOf(second));
            }
        }
    }
}
