/*
 * Shows the closing screen of the account cancellation flow, with a single button bound to a click
 * handler. Back presses send the user home instead of popping the screen. The title bar keeps the
 * title but loses its navigation icon and listener. Views are found through a lazily built
 * id-to-view map that onDestroyView empties.
 */
package com.fenrelor.syb.client.myself.accountCancellation;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.HashMap;

import unnamed.ACSuccessHomeCoroutine;
import unnamed.BackPressable;
import unnamed.ClickBinder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.TitleBarConfig;

public final class ACSuccessFragment extends TextTitleBarFragment implements BackPressable {
    public HashMap viewCache;


    @Override
    public boolean onBackPressed(Activity activity) {
        NavigationUtil.getInstance().toHome(getContext());
        // Returning true marks the back press as handled, so the default back navigation does not
        // also run after going home.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_ac_success, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…uccess, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView btn_to_home = (TextView) this._$_findCachedViewById(R.id.btn_to_home);
        Intrinsics.checkNotNullExpressionValue(btn_to_home, "btn_to_home");
        // The click handler receives this fragment, so it acts on the screen that owns the button.
        ClickBinder.setOnClick(btn_to_home, new ACSuccessHomeCoroutine(this));
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        if (titleBar != null) {
            titleBar.setTitleRes(R.string.title_account_cancellation);
        }

        if (titleBar != null) {
            // The listener is removed and then the icon, which leaves the title bar with no up
            // button for leaving the screen.
            titleBar.setNavigationOnClickListener((View.OnClickListener) null);
        }

        if (titleBar != null) {
            titleBar.setNavigationIcon((Drawable) null);
        }

    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }


    /**
     * Caches each looked-up view by id and returns null without caching before a root view exists;
     * a stored null is looked up again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views here means a recreated view hierarchy is never matched with
        // views from the old one.
        this._$_clearFindViewByIdCache();
    }

}
