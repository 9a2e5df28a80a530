/*
 * Hooks the comment box to CommentSubmitActivity: each finished edit calls setTextCount, while the
 * before-change and during-change hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.fenrelor.syb.client.game.comment.CommentSubmitActivity;

/**
 * Typing in the comment box updates its "n/max" counter.
 */
public class ContentTextWatcher implements TextWatcher {
    public final CommentSubmitActivity activity;

    public ContentTextWatcher(CommentSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // afterTextChanged runs once the edit is applied, so the activity sees the new text.
        activity.setTextCount();
    }
}
