/*
 * Runnable that computes the text view's height minus the height of its field a and passes that
 * difference to the static helper a on ExpandableTextView. Heights are only meaningful once the
 * views have been laid out.
 */
package unnamed;

import com.ms.square.android.expandabletextview.ExpandableTextView;

public class ExpandHeightTask implements Runnable {
    public final ExpandableTextView textView;

    public ExpandHeightTask(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        ExpandableTextView textView = this.textView;
        ExpandableTextView.a(textView, textView.getHeight() - this.textView.a.getHeight());
    }
}
