/*
 * Click listener that expands a comment text view. It lifts the view's line limit and then
 * re-applies its current text.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.game.comment.clickspanview.CommentExpandTextView;

/**
 * 内容展开点击
 */
public class ExpandClickListener implements View.OnClickListener {
    public final CommentExpandTextView textView;

    public ExpandClickListener(CommentExpandTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // The limit is raised before setExpandText so the text is laid out again with no line cap.
        textView.maxLines = Integer.MAX_VALUE;
        textView.setExpandText(textView.text);
    }
}
