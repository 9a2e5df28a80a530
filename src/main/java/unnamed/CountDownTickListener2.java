package unnamed;

/**
 * Each second of the home discount block's countdown (LoadingController): the time left goes into
 * its hour, minute and second views.
 */
public class CountDownTickListener2 implements CountDownManager.TickListener {
    public final LoadingController controller;

    public CountDownTickListener2(LoadingController controller) {
        this.controller = controller;
    }

    @Override
    public void onTick2(long millisUntilFinished) {
        if (controller.hourText == null || controller.timeFormat == null) {
            return;
        }
        // timeFormat is HH:mm:ss in UTC, so the three parts are the time left.
        String[] parts = controller.timeFormat.format(millisUntilFinished).split(":");
        controller.hourText.setText(parts[0]);
        controller.minuteText.setText(parts[1]);
        controller.secondText.setText(parts[2]);
    }
}
