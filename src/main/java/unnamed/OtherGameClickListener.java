/*
 * On click, increments the adapter's counter and passes the new value to the change-other-game
 * listener, if one is set.
 */
package unnamed;

import android.view.View;

public class OtherGameClickListener implements View.OnClickListener {

    public final SearchOtherGameAdapter owner;

    public OtherGameClickListener(SearchOtherGameAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SearchOtherGameAdapter.ChangeOtherGameListener listener = owner.listener;
        // With no listener, the counter is not incremented, because the increment call sits inside
        // this check.
        if (listener != null) {
            listener.onChangerOtherGameClick(SearchOtherGameAdapter.incrementCount(owner));
        }
    }
}
