package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView;

public class ExpandToggleClickListener implements View.OnClickListener {
    public final CommentExpandTextView textView;

    public ExpandToggleClickListener(CommentExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // The cut is the line count the view was given (TextView keeps it while expanding only
        // lifts the view's own copy), and the same text is drawn cut again.
        textView.maxLines = textView.getMaxLines();
        textView.setCloseText(textView.text);
    }
}
