package unnamed;

import android.view.View;

import com.fenrelor.syb.util.NavigationUtil;

/**
 * "More" of the home feed's role-trade block: the trade tab of the home screen.
 */
public class MoreTradeClickListener implements View.OnClickListener {
    public final HomeRoleTradeAdapter adapter;

    public MoreTradeClickListener(HomeRoleTradeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        LogFacade.logEvent("Game_Main_Page", "Game_Main_Trade_More_Click");
        NavigationUtil.getInstance().toHome(HomeRoleTradeAdapter.getActivity(adapter), 3);
    }
}
