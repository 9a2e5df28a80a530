/*
 * Shows a screen with three tappable views and routes each tap to a different destination. When a
 * skin is active, the screen gets a larger bottom padding. Child views are looked up through a
 * lazy id-to-view cache, and that cache is emptied in onDestroyView.
 */
package com.fenrelor.syb.client.trade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.BaseFragment;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.UiUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Manager;
import unnamed.PageTracker;
import unnamed.ServerUrls;
import unnamed.SkinManager;
import unnamed.ServiceLocator;

public final class RecycleTradeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Maps view id to the view found under getView(). It is created on first lookup, cleared in
     * onDestroyView, and left null until then.
     */
    public HashMap _$_findViewCache;
    /**
     * The Companion type has no members, so this instance only exists to be referenced.
     */
    public static final Companion companion = new Companion(null);


    @Override
    @Nullable
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is required: when it is null, Intrinsics.throwNpe throws a
        // NullPointerException, and the following "throw null" only satisfies the compiler's need
        // for a return or throw.
        if (inflater != null) {
            return inflater.inflate(R.layout.fragment_recycle, container, false);
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView is skipped for a null view, so no click listeners get attached in that case.
        if (view != null) {
            initView(view);
        }
    }

    private final void initView(View view) {
        Manager manager = ServiceLocator.get(SkinManager.class);
        Intrinsics.checkNotNullExpressionValue(manager, "ManagerProxy.getManager(ISkinManager::class.java)");
        // The bottom padding is 74dp while the skin manager reports a current skin and 48dp
        // otherwise, converted to pixels for the current context.
        if (((SkinManager) manager).getCurrentSkin() != null) {
            view.setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 74.0f));
        } else {
            view.setPadding(0, 0, 0, UiUtils.dipToPx(getContext(), 48.0f));
        }
         ((Button) _$_findCachedViewById(R.id.recycle)).setOnClickListener(this);
         ((RoundTextView) _$_findCachedViewById(R.id.tv_record)).setOnClickListener(this);
         ((TextView) _$_findCachedViewById(R.id.tip_more)).setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null id, which matches none of the branches below, so the tap is
        // ignored.
        Integer viewId = v != null ? v.getId() : null;
        // The nested negated checks resolve to three cases: recycle tracks an event and may open
        // the game list, tv_record opens the record page, and tip_more opens the FAQ page in a web
        // view. The ids are compared against the ttwj R class, not the syb one used in initView.
        if (viewId == null || viewId.intValue() != com.fenrelor.ttwj.R.id.recycle) {
            if (viewId == null || viewId.intValue() != com.fenrelor.ttwj.R.id.tv_record) {
                if (viewId != null && viewId.intValue() == com.fenrelor.ttwj.R.id.tip_more) {
                    NavigationUtil.getInstance().toWebView(getContext(), ServerUrls.getHsFaqUrl());
                }
            } else {
                NavigationUtil.getInstance().toRecycleRecordFragment(getContext());
            }
        } else {
            PageTracker.trackEvent("enter_recycle_click");
            // The played-game list opens with argument 3 only when checkBindPhoneAndGo returns
            // false.
            if (!NavigationUtil.getInstance().checkBindPhoneAndGo(getContext())) {
                NavigationUtil.getInstance().toMyPlayedGameList(getContext(), 3);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A stored null, left by an earlier failed lookup, behaves like a miss, so that id is
        // searched again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        // Before the view exists or after it is gone, the lookup returns null and caches nothing.
        if (rootView == null) {
            return null;
        }
        View findViewById = rootView.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here means a recreated view hierarchy is searched again, so views from the
        // destroyed one are not handed back.
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
