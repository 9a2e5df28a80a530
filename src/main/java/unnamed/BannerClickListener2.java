/*
 * Click handler for one banner game entry: it first reports the click for the game's id to the
 * banner view, then opens that game's detail page from the given activity, passing the full
 * GameInfo and a fixed source label.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.BannerGameInfoView;

/**
 * banner点击
 */
public class BannerClickListener2 implements View.OnClickListener {
    public final BannerGameInfoView view;
    public final GameInfo info;
    public final BaseActivity activity;

    public BannerClickListener2(BannerGameInfoView view, GameInfo info, BaseActivity activity) {
        this.view = view;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        view.reportItemClick(info.getGameId());
        NavigationUtil.getInstance().toGameDetailInfo(activity, info.getGameId(), info, "首页banner");
    }
}
