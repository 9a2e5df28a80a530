/*
 * Link movement method that records the clickable span a touch starts on and highlights that span
 * with a selection. It lets the span's click go through only if the gesture ends while the press
 * is still held.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class PressedSpanMovementMethod extends LinkMovementMethod {
    public ClickableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickableSpan(widget, buffer, event);
            if(pressedSpan != null) {
                Selection.setSelection(buffer,
                        buffer.getSpanStart(pressedSpan),
                        buffer.getSpanEnd(pressedSpan));
            }
        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan pressedSpan = findClickableSpan(widget, buffer, event);
            // Moving onto another span, or onto no span, cancels the press and clears the
            // highlight; returning to the first span does not restore the press.
            if(this.pressedSpan != null && pressedSpan != this.pressedSpan) {
                this.pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            if(this.pressedSpan != null) {
                // The parent handling runs only while a press is held, so a finger that slid off a
                // span cannot trigger a click on release.
                super.onTouchEvent(widget, buffer, event);
            }
            pressedSpan = null;
            Selection.removeSelection(buffer);
        }
        // Returns true while a span is pressed, which reports the event as consumed.
        return pressedSpan != null;
    }

    public final ClickableSpan findClickableSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts the touch point to layout coordinates by removing padding and adding the scroll
        // offset.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
        ClickableSpan pressedSpan = null;
        if (link.length > 0) {
            // When several spans cover the offset, the first one returned is used.
            pressedSpan = link[0];
        }
        return pressedSpan;
    }

    public boolean hasPressedSpan() {
        return pressedSpan != null;
    }
}
