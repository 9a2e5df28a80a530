/*
 * Tab listener for FocusMsgListActivity. Selecting a tab moves the activity's tabLayout to that
 * index; reselecting only writes a debug log under the tag "test".
 */
package unnamed;

import android.util.Log;

import com.fenrelor.syb.client.game.FocusMsgListActivity;

public class FocusTabListener implements GestureTabListener {
    public final FocusMsgListActivity activity;

    public FocusTabListener(FocusMsgListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTabSelect(int index) {
        this.activity.tabLayout.setCurrentTab(index);
    }

    @Override
    public void onTabReselect(int index) {
        Log.d("test", "onTabReselect: ");
    }


}
