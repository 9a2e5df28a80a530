/*
 * Countdown finish handler that sets the LoadingController's hour, minute and second texts to
 * "00".
 */
package unnamed;

/**
 * End of the home discount block's countdown (LoadingController): the clock shows 00:00:00.
 */
public class MixCountdownFinishListener implements CountDownManager.FinishListener {
    public final LoadingController controller;

    public MixCountdownFinishListener(LoadingController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinish() {
        // The clock is reset only when hourText exists; minuteText and secondText are then used
        // without their own check.
        if (controller.hourText != null) {
            controller.hourText.setText("00");
            controller.minuteText.setText("00");
            controller.secondText.setText("00");
        }
    }
}
