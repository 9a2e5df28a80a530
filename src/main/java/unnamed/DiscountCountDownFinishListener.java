/*
 * Countdown finish listener that keeps the discount list adapter as its owner. Its onFinish body
 * is empty.
 */
package unnamed;

public class DiscountCountDownFinishListener implements CountDownManager.FinishListener {
    public final DiscountLimitListAdapter owner;

    public DiscountCountDownFinishListener(DiscountLimitListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish() {
    }
}
