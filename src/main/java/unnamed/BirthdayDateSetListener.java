/*
 * Takes the date chosen in a date picker, stores its parts on the profile activity and builds a
 * display string with zero-padded month and day and the Chinese year, month and day characters. It
 * puts that string on the birthday view and sends it to the account service with a callback.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.fenrelor.syb.client.myself.UserDetailInfoActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    private final UserDetailInfoActivity activity;

    public BirthdayDateSetListener(UserDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.birthYear = year;
        // The picker's month is zero-based, so this stored value is one less than the calendar
        // month; every branch below adds one before printing it.
        activity.birthMonth = month;
        activity.birthDay = dayOfMonth;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String date = formatter.format(curDate);
        String currentYear = date.substring(0, 4);
        String currentMonth = date.substring(5, 7);
        if (currentMonth.startsWith("0")) {
            currentMonth = currentMonth.substring(1, 2);
        }
        String currentDay = date.substring(8, 10);
        if (currentDay.startsWith("0")) {
            currentDay = currentDay.substring(1, 2);
        }
        String bithDate = "";
        // Month and day are padded to two digits by hand across four branches; e.g. year 1995,
        // picker month 2 and day 7 take the first branch and give "1995年03月07日", while month 11
        // and day 25 give "1995年12月25日".
        if (activity.birthMonth + 1 < 10) {
            if (activity.birthDay < 10) {
                bithDate = new StringBuffer().append(activity.birthYear).append("年").append("0").append(activity.birthMonth + 1).append("月")
                        .append("0").append(activity.birthDay).append("日").toString();
            } else {
                bithDate = new StringBuffer().append(activity.birthYear).append("年").append("0").append(activity.birthMonth + 1).append("月")
                        .append(activity.birthDay).append("日").toString();
            }
        } else {
            if (activity.birthDay < 10) {
                bithDate = new StringBuffer().append(activity.birthYear).append("年").append(activity.birthMonth + 1).append("月").append("0")
                        .append(activity.birthDay).append("日").toString();
            } else {
                bithDate = new StringBuffer().append(activity.birthYear).append("年").append(activity.birthMonth + 1).append("月").append(activity.birthDay)
                        .append("日").toString();
            }
        }

        // The view is updated before the request is sent, so the new date shows even while the
        // update is pending; the callback gets this listener, the activity and the same string.
        if (!StringUtils2.isBlank(bithDate)) {
            activity.birthdayView.setText(bithDate);
            ServiceLocator.getService(AccountApi.class).updateBirthday(bithDate, new BirthdayUpdateCallback(this, activity, bithDate));
        }
    }
}
