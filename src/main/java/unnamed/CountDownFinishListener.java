package unnamed;

import com.fenrelor.syb.widget.dialog.TTTimeCountDownFragment;

/**
 * End of the countdown of a TTTimeCountDownFragment: its confirm button becomes usable.
 */
public class CountDownFinishListener implements CountDownManager.FinishListener {
    public final TTTimeCountDownFragment fragment;

    public CountDownFinishListener(TTTimeCountDownFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        if (fragment.confirmButton != null) {
            fragment.confirmButton.setEnabled(true);
        }
    }
}
