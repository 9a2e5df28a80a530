/*
 * Shows or hides a credits banner and its close button as a pair, and fills the banner with an
 * HTML hint built from the credit count and a year taken from the server time. Each call binds
 * both click handlers again, so calling it again on the same views replaces the earlier handlers.
 * The status-bar top margin is applied only on the first call for a given banner view, which is
 * marked by the identify tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;

import java.util.Calendar;
import java.util.Date;

public final class CreditsAlarmHelper {
    public static final CreditsAlarmHelper INSTANCE = new CreditsAlarmHelper();

    public final void updateCreditsAlarm(TextView creditsAlarmView, View creditsAlarmCloseView, int credits, String serverTime) {
        Intrinsics.checkParameterIsNotNull(creditsAlarmView, "creditsAlarmView");
        Intrinsics.checkParameterIsNotNull(creditsAlarmCloseView, "creditsAlarmCloseView");
        Intrinsics.checkParameterIsNotNull(serverTime, "serverTime");
        // A true closed tag hides both views whatever the credits.
        Object tag = creditsAlarmCloseView.getTag(R.id.closed);
        if ((tag instanceof Boolean) && ((Boolean) tag).booleanValue()) {
            creditsAlarmView.setVisibility(View.GONE);
            creditsAlarmCloseView.setVisibility(View.GONE);
            return;
        }
        // Zero credits hides the pair in the same way; any other value, negative ones included,
        // goes on to show the banner.
        if (credits == 0) {
            creditsAlarmView.setVisibility(View.GONE);
            creditsAlarmCloseView.setVisibility(View.GONE);
            return;
        }
        Calendar instance = Calendar.getInstance();
        // serverTime is read as seconds since the epoch and multiplied by 1000 to get
        // milliseconds; if it is not numeric or fails to parse, the calendar keeps the device's
        // current time.
        if (StringUtils2.isNumeric(serverTime)) {
            try {
                Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
                instance.setTime(new Date(Long.parseLong(serverTime) * 1000));
            } catch (Exception ignored) {
            }
        }
        // In January the hint refers to the previous year
        CharSequence fromHtml = Html.fromHtml(ResourceUtil.getString(R.string.credits_alarm_hint, Integer.valueOf(credits), Integer.valueOf(instance.get(Calendar.MONTH) == Calendar.JANUARY ? instance.get(Calendar.YEAR) - 1 : instance.get(Calendar.YEAR))));
        creditsAlarmView.setText(fromHtml);
        ClickBinder.bind(creditsAlarmCloseView, () -> HideCreditsAlarmCoroutineKt.hideCreditsAlarmCoroutine(creditsAlarmView, creditsAlarmCloseView));
        ClickBinder.bind(creditsAlarmView, () -> new CreditsPrizeCoroutine(creditsAlarmView).run());
        // The tag keeps the margin change from running again on later calls. Only
        // MarginLayoutParams can take the status-bar height as a top margin; other layout params
        // are left unchanged.
        if (creditsAlarmView.getTag(R.id.identify) == null) {
            creditsAlarmView.setTag(R.id.identify, Integer.valueOf(1));
            ViewGroup.LayoutParams layoutParams = creditsAlarmView.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = StatusBarUtil.getStatusBarHeight(App.getInstance());
                creditsAlarmView.setLayoutParams(layoutParams);
            }
        }
        creditsAlarmView.setVisibility(View.VISIBLE);
        creditsAlarmCloseView.setVisibility(View.VISIBLE);
    }
}
