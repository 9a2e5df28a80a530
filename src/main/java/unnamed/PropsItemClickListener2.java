/*
 * Click handler for one in-game item entry. It reports the click to the presenter and to the event
 * tracker, both with the item id as a string, then opens that item's detail page.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.PropsSimpleInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class PropsItemClickListener2 implements View.OnClickListener {
    public final PropsPresenter owner;
    public final PropsSimpleInfo info;

    @Override
    public final void onClick(final View it) {
        PropsPresenter.onPropsClick(owner, String.valueOf(info.getId()));
        PageTracker.trackEventWithValue("game_detail_ingameitem_click", String.valueOf(info.getId()));
        NavigationUtil.getInstance().toPropsDetail(owner.getContext(), info.getId());
    }

    public PropsItemClickListener2(PropsPresenter owner, PropsSimpleInfo info) {
        this.owner = owner;
        this.info = info;
    }
}
