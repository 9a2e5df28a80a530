/*
 * Back button handler for DeleteGameListActivity. A click calls onBackPressed, so it behaves like
 * the system Back key.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;

public class BackClickListener3 implements View.OnClickListener {
    public final DeleteGameListActivity activity;

    public BackClickListener3(DeleteGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
