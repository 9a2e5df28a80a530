/*
 * Shows a confirmation screen in the account cancellation flow, with a grid of game icons passed
 * in as a string array argument, a warning line and a next button. onCreate reads the icon URLs
 * from the fragment arguments and shows an error toast and finishes the activity when the
 * arguments are absent or the list is empty. onViewCreated then lays the icons out in a grid of at
 * most three columns holding at most nine icons. Views are found through a lazily built id-to-view
 * map, which onDestroyView empties.
 */
package com.fenrelor.syb.client.myself.accountCancellation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AccountCancellationCoroutine;
import kotlin.collections.ArraysKt;
import unnamed.ClickBinder;
import unnamed.GameIconAdapter;
import unnamed.GridSpacingDecoration;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtil;
import unnamed.TitleBarConfig;
import unnamed.UiUtils;

public final class ACGameAccountFragment extends TextTitleBarFragment {
    public HashMap viewCache;
    /**
     * Starts as an empty list and is replaced by the argument array in onCreate, so the emptiness
     * check there has a list to test even without arguments.
     */
    public List<String> gameIconUrls = new ArrayList<>();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            UiUtils.showToast(getContext(), ResourceUtil.getString(R.string.error_argument_hint));
            finishActivity();
        }
        if (getArguments() != null) {
            String[] urls = getArguments().getStringArray("extra_game_icon_urls");
            // Throws if the bundle holds no string array under this key, so a caller must always
            // supply the icon URLs.
            Intrinsics.checkNotNullExpressionValue(urls, "arguments.getStringArray…Key.EXTRA_GAME_ICON_URLS)");
            gameIconUrls = ArraysKt.toList(urls);
        }
        if (gameIconUrls.isEmpty()) {
            UiUtils.showToast(getContext(), ResourceUtil.getString(R.string.error_argument_hint));
            finishActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_ac_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView textView13 = (TextView) this._$_findCachedViewById(R.id.textView13);
        Intrinsics.checkNotNullExpressionValue(textView13, "textView13");
        // Html.fromHtml renders the leading asterisk in its own color in front of the warning
        // text.
        textView13.setText(Html.fromHtml("<font color='#FF456F'>*</font> 账号成功注销后无法恢复，请谨慎操作"));
        TextView btn_next = (TextView) this._$_findCachedViewById(R.id.btn_next);
        Intrinsics.checkNotNullExpressionValue(btn_next, "btn_next");
        // The click handler receives this fragment, so it acts on the screen that owns the button.
        ClickBinder.setOnClick(btn_next, new AccountCancellationCoroutine(this));
        RecyclerView grid_game = (RecyclerView) this._$_findCachedViewById(R.id.grid_game);
        Intrinsics.checkNotNullExpressionValue(grid_game, "grid_game");
        // The column count is the icon count capped at three: 2 icons give 2 columns, and 5 icons
        // give 3 columns in two rows.
        grid_game.setLayoutManager(new GridLayoutManager(getContext(), gameIconUrls.size() >= 3 ? 3 : gameIconUrls.size()));
        ((RecyclerView) this._$_findCachedViewById(R.id.grid_game)).addItemDecoration(new GridSpacingDecoration(gameIconUrls.size() < 3 ? gameIconUrls.size() : 3, UiUtils.dpToPx(getActivity(), 25.0f), false));
        RecyclerView grid_game2 = (RecyclerView) this._$_findCachedViewById(R.id.grid_game);
        Intrinsics.checkNotNullExpressionValue(grid_game2, "grid_game");
        // Only the first nine URLs reach the adapter, which fills at most three full rows of
        // three.
        grid_game2.setAdapter(new GameIconAdapter(this, this.getContext(), R.layout.item_game_icon_only, CollectionsKt.take(gameIconUrls, 9)));
    }

    @Override
    public void configTitleBar(TitleBarConfig titleBar) {
        if (titleBar != null) {
            titleBar.setTitleRes(R.string.title_account_cancellation);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks a view up once per id and caches it. It returns null without caching when the fragment
     * has no root view yet. A null from findViewById is stored, but because get then yields null
     * again, the lookup is retried on the next call.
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
        // Emptying the cache drops the views of the destroyed hierarchy, so a recreated view is
        // looked up afresh and not served stale references.
        this._$_clearFindViewByIdCache();
    }

}
