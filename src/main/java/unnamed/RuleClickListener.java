package unnamed;

import android.view.View;

import com.fenrelor.syb.client.trade.props.PropsOrderAppealFragment;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The rules link on the appeal form opens the appeal rules page.
 */
public final class RuleClickListener implements View.OnClickListener {
    public final PropsOrderAppealFragment fragment;

    public RuleClickListener(PropsOrderAppealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toWebView(fragment.getContext(), ServerUrls.getAppealUrl());
    }
}
