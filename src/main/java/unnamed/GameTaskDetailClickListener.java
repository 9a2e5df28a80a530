/*
 * Dialog button listener that holds a game task detail activity and does nothing when any button
 * is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;

public class GameTaskDetailClickListener implements DialogInterface.OnClickListener {
    public final GameTaskDetailActivity activity;

    public GameTaskDetailClickListener(GameTaskDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(DialogInterface i, int w){
    }
}
