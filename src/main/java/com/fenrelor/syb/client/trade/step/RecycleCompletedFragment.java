/*
 * Final screen of the recycle application flow. It inflates its layout, titles the bar without a
 * navigation icon, and sends the user home with argument 3 whether they tap the go button or press
 * back. Views are looked up through a per-fragment id cache that is filled lazily and emptied when
 * the view is destroyed.
 */
package com.fenrelor.syb.client.trade.step;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;
import com.fenrelor.syb.util.NavigationUtil;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import unnamed.BackPressable;
import unnamed.TitleBarConfig;

/**
 * 申请回收完成
 */
public final class RecycleCompletedFragment extends TextTitleBarFragment implements View.OnClickListener, BackPressable {
    //已查找视图的缓存
    public HashMap _$_findViewCache;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no inflater the fragment has no view, and later cached lookups return null.
        return inflater == null ? null : inflater.inflate(R.layout.fragment_recycle_step_completed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) _$_findCachedViewById(R.id.go)).setOnClickListener(this);
    }

    @Override
    public void configTitleBar(TitleBarConfig config) {
        if (config != null) {
            // The icon and its listener are cleared, so the bar offers no way out; only the button
            // and the back key leave this screen.
            config.setNavigationIcon((Drawable) null);
            config.setNavigationClickListener((View.OnClickListener) null);
            config.setTitle("申请回收");
            config.setTitleGravity(Gravity.CENTER);
        }
    }

    @Override
    public boolean onBackPressed(@NotNull Activity activity) {
        NavigationUtil.getInstance().toHome(getActivity(), 3);
        return true;
    }

    @Override
    public void onClick(View v) {
        NavigationUtil.getInstance().toHome(getActivity(), 3);
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Results are cached by id after the first findViewById. Before the view exists, or after it
     * is destroyed, the method returns null without caching.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared here so a recreated view never gets views left over from the old
        // hierarchy.
        _$_clearFindViewByIdCache();
    }
}
