package unnamed;

import android.widget.TextView;

public final class SafeTextSetter {

    public static final SafeTextSetter instance = new SafeTextSetter();

    public final void setTextSafely(TextView tv, CharSequence text, int option) {
        Intrinsics.checkParameterIsNotNull(tv, "tv");
        // A null text is skipped, so the view keeps whatever it showed before.
        if (text != null) {
            DimenUtil.setText(tv, text, option);
        }
    }
}
