/*
 * Countdown tick handler. It records the remaining time on the activity, writes a minutes:seconds
 * warning into the timer text, and shows the countdown view only while the game has not started.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

public class GameYunTimerCallback implements CountDownManager.TickListener {
    public final GameYunActivity activity;

    public GameYunTimerCallback(GameYunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTick2(long timeDiffMillis) {
        Log.d("GameYunActivity", "qing timeDiffMillis = " + timeDiffMillis);
        // Stored in whole seconds.
        this.activity.lastTimerTip = timeDiffMillis / 1000;
        // milliseconds left within the current hour
        long leftMillis = timeDiffMillis % 86400000 % 3600000;
        // Long division runs before Math.round, so values truncate. 3,725,000 ms (1 h 2 min 5.0 s)
        // drops the hour and becomes 2 min, and 125,500 ms gives 2 min and 5 s. Both show as
        // "02:05".
        int remainMin = Math.round(leftMillis / 60000);
        int remainSec = Math.round((leftMillis % 60000) / 1000);

        StringBuilder stringBuilder = new StringBuilder("您的时长剩余");


        // Pads minutes and seconds to two digits, so 2 shows as "02".
        if (remainMin < 10) {
            stringBuilder.append("0" + remainMin);
        } else
            stringBuilder.append(remainMin);


        stringBuilder.append(":");

        if (remainSec < 10) {
            stringBuilder.append("0" + remainSec);
        } else
            stringBuilder.append(remainSec);

        stringBuilder.append(",即将退出云游戏");

        activity.timerText.setText(stringBuilder);
        activity.timeDownView.setVisibility(activity.isGameStarted ? View.INVISIBLE : View.VISIBLE);
    }
}
