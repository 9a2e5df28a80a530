/*
 * Link movement method that turns a touch point into a text offset and acts on the ClickableSpan
 * found there. On press the link range gets a gray background and is selected. On release or
 * cancel the link's onClick runs, a transparent background span is laid over its range, and the
 * selection is cleared. Touches that miss a link clear the selection and return false, so the view
 * handles them.
 */
package unnamed;

import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovementMethod extends LinkMovementMethod {
    public static LinkMovementMethod instance;

    /**
     * Creates the shared instance on first call and returns the same object afterwards.
     */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {
        int action = event.getAction();
        // Moves skip all of this and return false.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Changes view coordinates into layout coordinates: subtract the padding, then add the
            // scroll. For example, a touch at x=120 with left padding 20 and scrollX 0 lands at
            // layout x=100.
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            // Finds the line under y, then the character offset closest to x on that line.
            // getSpans(off, off) returns the spans that cover that offset.
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), (float) x);
            ClickableSpan[] span = spannable.getSpans(off, off, ClickableSpan.class);
            if (span.length != 0) {
                // On up or cancel the link fires and a transparent background span covers its
                // range.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Only the first span at the offset is used. ACTION_CANCEL is handled like
                    // ACTION_UP, so the click fires on cancel too.
                    span[0].onClick(textView);
                    spannable.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), spannable.getSpanStart(span[0]), spannable.getSpanEnd(span[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.removeSelection(spannable);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // On down the link range gets a gray highlight and is selected.
                    spannable.setSpan(new BackgroundColorSpan(Color.GRAY), spannable.getSpanStart(span[0]), spannable.getSpanEnd(span[0]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Selection.setSelection(spannable, spannable.getSpanStart(span[0]), spannable.getSpanEnd(span[0]));
                }
                // Returning true consumes the event so the view does not handle a touch on a link
                // again.
                return true;
            }
            // Not on a link: any selection left from an earlier press is removed.
            Selection.removeSelection(spannable);
        }
        return false;
    }
}
