/*
 * Builds a horizontal status row of four StatsTextView children and offers a formatter that turns
 * a count of seconds into hours, minutes and seconds. All layout work happens once, in the
 * constructor the others chain to. The setters only replace the text of the top, key and other
 * views.
 */
package com.tencent.tcgsdk.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class StatusBarView extends LinearLayout {
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    /**
     * The pattern "#.##" prints at most two decimals and drops trailing zeros: 3.14159 gives
     * "3.14", and 2.0 gives "2".
     */
    public DecimalFormat decimalFormat;
    public StatsTextView keyView;
    public StatsTextView otherView;
    public StatsTextView rightView;
    public StatsTextView topView;

    // The overloads chain down to the one that builds the layout.
    public StatusBarView(Context context) {
        this(context, (byte) 0);
    }

    /**
     * The byte and char arguments are not read; they only select which constructor runs next.
     */
    public StatusBarView(Context context, byte variant) {
        this(context, '\0');
    }

    public StatusBarView(Context context, char marker) {
        // No attribute set and no default style are passed, so every setting below comes from
        // code.
        super(context, null, 0);
        this.decimalFormat = new DecimalFormat("#.##");
        setGravity(Gravity.BOTTOM | Gravity.END);
        setOrientation(LinearLayout.HORIZONTAL);
        // Children are added in this order, which fixes their order in the row: top, key, other,
        // right.
        this.topView = new StatsTextView(getContext());
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.TOP | Gravity.START;
        this.topView.setLayoutParams(lp1);
        addView(this.topView);
        this.keyView = new StatsTextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.START;
        this.keyView.setLayoutParams(lp);
        addView(this.keyView);
        this.otherView = new StatsTextView(getContext());
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp3.gravity = Gravity.TOP | Gravity.START;
        this.otherView.setLayoutParams(lp3);
        addView(this.otherView);
        this.rightView = new StatsTextView(getContext());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.TOP | Gravity.END;
        this.rightView.setLayoutParams(lp2);
        addView(this.rightView);
    }

    /**
     * As with any Android view, the setters must run on the thread that owns the view.
     */
    public final void setTopText(String text) {
        this.topView.setText(text);
    }

    public final void setKeyText(String text) {
        this.keyView.setText(text);
    }

    public final void setOtherText(String text) {
        this.otherView.setText(text);
    }

    public static String formatTime(long sec) {
        long ss = sec;
        long hh = TimeUnit.SECONDS.toHours(ss);
        // Minutes and seconds are what remains after whole hours and whole minutes: 3725 seconds
        // gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds.
        long mm = TimeUnit.SECONDS.toMinutes(ss) - (TimeUnit.SECONDS.toHours(ss) * 60);
        long secs = TimeUnit.SECONDS.toSeconds(ss) - (TimeUnit.SECONDS.toMinutes(ss) * 60);
        // Fields are not zero-padded and hours do not wrap, so 3725 prints "1:2:5" and 90000
        // prints "25:0:0".
        return String.format(Locale.ENGLISH, "%d:%d:%d", Long.valueOf(hh), Long.valueOf(mm), Long.valueOf(secs));
    }
}
