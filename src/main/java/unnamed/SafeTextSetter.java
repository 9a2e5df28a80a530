/*
 * Sets a TextView's text only when the text is non-null, so null leaves the old text in place.
 * Option 1 selects SPANNABLE, 2 selects EDITABLE, and any other value selects NORMAL.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

public final class SafeTextSetter {

    public static final SafeTextSetter instance = new SafeTextSetter();

    public final void setTextSafely(TextView tv, CharSequence text, int option) {
        Intrinsics.checkParameterIsNotNull(tv, "tv");
        if (text != null) {
            tv.setText(text, option == 1 ? TextView.BufferType.SPANNABLE
                    : option == 2 ? TextView.BufferType.EDITABLE : TextView.BufferType.NORMAL);
        }
    }
}
