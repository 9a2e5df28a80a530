/*
 * Click listener bound to one welfare activity record; a tap opens that record's URL in the in-app
 * web view, using the binder's provider context.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.model.ActWelfareInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Opens a welfare activity's page when its cover is tapped.
 */
public final class WelfareCoverClickListener implements View.OnClickListener {
    public final WelfareInfoBinder binder;
    public final ActWelfareInfo info;

    public WelfareCoverClickListener(WelfareInfoBinder binder, ActWelfareInfo info) {
        this.binder = binder;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.getInstance().toWebView(binder.provider.getContext(), info.getUrl());
    }
}
