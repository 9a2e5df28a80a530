/*
 * Replaces the current toast held by Call with a new one for this text and duration. It then
 * styles the message TextView from Call's stored settings and shows the toast.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.fenrelor.syb.app.App;

public final class ToastTask implements Runnable {

    public final CharSequence mText;
    public final int mDuration;


    public ToastTask(CharSequence text, int duration) {
        mText = text;
        mDuration = duration;
    }

    @SuppressLint("ShowToast")
    @Override
    public void run() {
        // The previous toast is cancelled before the new one replaces it in Call.
        Call.cancel();
        Call.setToast(Call.ToastFactory.makeToast(App.getAppContext(), mText, mDuration));
        //获取Toast视图的内嵌视图TextView
        TextView tvMessage = (TextView)Call.getToast().getView().findViewById(android.R.id.message);
        //设置属性
        if (Call.getMsgColor() != -16777217) {
            // The colour is applied only when the stored colour is not exactly -16777217.
            tvMessage.setTextColor(Call.getMsgColor());
        }
        if (Call.getMsgTextSize() != -1) {
            tvMessage.setTextSize(Call.getMsgTextSize());
        }
        // If any of the three values differs from -1, all three are applied, so a gravity set with
        // both offsets left at -1 calls setGravity(gravity, -1, -1).
        if (Call.getGravity() != -1 || Call.getXOffset() != -1 || Call.getYOffset() != -1) {
            Call.getToast().setGravity(Call.getGravity(), Call.getXOffset(), Call.getYOffset());
        }
        Call.applyBackground(tvMessage);
        //显示Toast
        Call.getToast().show();
    }
}
