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
        // a is read after b has run, so the close text comes from the view's state after that
        // call.
        CommentExpandTextView.b(textView, CommentExpandTextView.b(textView));
        textView.setCloseText(CommentExpandTextView.a(textView));
    }
}
