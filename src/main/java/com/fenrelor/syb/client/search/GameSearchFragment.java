/*
 * Drives the search page. It builds a multi-type list whose row adapter is chosen by the item's
 * class, and it wires the back button, search button and text field to listener objects. Query
 * state goes to a SearchPresenter, which calls back through SearchDataSource. Recent search labels
 * are loaded from the disk cache key "cache_game_search" when the view is created, held by the
 * presenter while the page is shown, and written back in onDestroyView; onCleanClick wipes them in
 * memory and on disk. dataList2 is exposed through getSearchDataList, and updateData pushes it
 * into the list view.
 */
package com.fenrelor.syb.client.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment;
import com.fenrelor.syb.model.GameHotSearchType;
import com.fenrelor.syb.model.GameNameSearchListInfo;
import com.fenrelor.syb.model.GameNameSelectInfo;
import com.fenrelor.syb.model.GameSearchLabelProviderInfo;
import com.fenrelor.syb.model.GameSearchOtherType;
import com.fenrelor.syb.model.GameSearchThemeProviderList;
import com.fenrelor.syb.model.GameType;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.ClearableEditText;
import com.fenrelor.syb.widget.list.TTDataListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.CollectionUtil;
import unnamed.DiskCacheHelper;
import unnamed.FollowEventListener;
import unnamed.GameNameSearchAdapter;
import unnamed.GameSearchAdapter;
import unnamed.GameSearchContract;
import unnamed.GameSearchLabelCallback;
import unnamed.GameSearchSortAdapter;
import unnamed.GameTypeAdapter;
import unnamed.HotSearchAdapter;
import unnamed.Logger2;
import unnamed.PageTracker;
import unnamed.SearchBackClickListener;
import unnamed.SearchButtonClickListener;
import unnamed.SearchDataSource;
import unnamed.SearchEditorActionListener3;
import unnamed.SearchHintListener;
import unnamed.SearchOtherGameAdapter;
import unnamed.SearchPresenter;
import unnamed.SearchTextWatcher;
import unnamed.SearchTitleBar;
import unnamed.ShowImeRunnable;
import unnamed.StringUtils2;
import unnamed.ThemeSortAdapter;

public class GameSearchFragment extends SimpleMultiTypeListFragment<SearchTitleBar> implements
        SearchDataSource , GameSearchSortAdapter.SortClickListener, ThemeSortAdapter.ThemeMoreListener, GameTypeAdapter.TypeClickListener, SearchOtherGameAdapter.ChangeOtherGameListener {

    /**
     * Created in onViewCreated and null before that, so the callbacks that use it depend on the
     * view having been created.
     */
    public GameSearchContract listPresenter;

    //回退按钮
    public LinearLayout backButton;
    //搜索按钮
    public LinearLayout searchButton;
    //游戏名称输入框
    public ClearableEditText enterGameName;
    /**
     * Shared with the presenter through getSearchDataList. updateData displays whatever it holds
     * at that moment.
     */
    public List<Object> dataList2 = new ArrayList<>();
    public String searchName;
    public String keyWord;

    /**
     * Does nothing when either argument is null. Otherwise it hides the keyboard for v's window
     * through the application's input method service.
     */
    public static void hideIME(Activity act, View v) {
        if (act != null && v != null) {
            InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_game_search;
    }

    @NonNull
    @Override
    public LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> getClassProvider() {
        // The LinkedHashMap keeps insertion order. Each key is a row's model class, and its value
        // is the adapter that draws that row. The type, sort, theme and other-game adapters get
        // this fragment as their click listener.
        LinkedHashMap<Class<?>, BaseRecyclerAdapter<?, ?>> map = new LinkedHashMap<>();
        map.put(GameNameSelectInfo.class, new GameNameSearchAdapter(getActivity()));
        map.put(GameNameSearchListInfo.class, new GameSearchAdapter(getActivity()));
        map.put(GameType.class, new GameTypeAdapter(getActivity(),this));
        map.put(GameHotSearchType.class, new HotSearchAdapter(getActivity()));
        map.put(GameSearchLabelProviderInfo.class, new GameSearchSortAdapter(getActivity(), this));
        map.put(GameSearchThemeProviderList.class, new ThemeSortAdapter(getActivity(), this));
        map.put(GameSearchOtherType.class, new SearchOtherGameAdapter(getActivity(), this));

        return map;
    }

    @NonNull
    @Override
    public TTDataListView obtainTTDataList(View contentView) {
        return (TTDataListView) contentView.findViewById(R.id.game_type_list);
    }

    @Override
    public void onListRefresh(List list) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyword written by newInstance. It is later used only as the text field's hint,
        // never as its text.
        keyWord = getArguments().getString("search_key_word");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is off, which matches the empty onListRefresh.
        setRefreshEnable(false);

        // The presenter must exist before initGameTypeData runs, because that method reads its
        // labels and clears its results.
        listPresenter = new SearchPresenter();
        listPresenter.setSearchListener(this);
        //回退按钮
        backButton = (LinearLayout) view.findViewById(com.fenrelor.ttwj.R.id.back);
        //搜索按钮
        searchButton = (LinearLayout) view.findViewById(R.id.search);
        //输入游戏名称
        enterGameName = (ClearableEditText) view.findViewById(R.id.enter_game_name);

        backButton.setOnClickListener(new SearchBackClickListener(this));

        searchButton.setOnClickListener(new SearchButtonClickListener(this));

        enterGameName.setOnEditorActionListener(new SearchEditorActionListener3(this));

        enterGameName.addTextChangedListener(new SearchTextWatcher(this));

        // Both init steps run only after the views are found and the listeners attached, since
        // initGameTypeData sets the hint on enterGameName.
        initEvent();
        initGameTypeData();

        // Posted 700 ms later on the main looper, so the view can attach and take focus before
        // ShowImeRunnable opens the keyboard.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowImeRunnable(this), 700);
    }

    public void showIME(Activity act, View v) {
        // A null v falls back to the activity's focused view. If nothing is focused, it returns
        // without showing the keyboard.
        if (v == null) {
            v = act.getCurrentFocus();
            if (v == null) {
                return;
            }
        }
        InputMethodManager imm = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking uses a fixed name; pageStart in onResume is paired with pageEnd in
        // onPause.
        PageTracker.pageStart(getActivity(), "GameSearchFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.pageEnd(getActivity(), "GameSearchFragment");
    }

    private void initEvent() {
        EventCenter.addHandlerWithSource(getActivity(), new FollowEventListener(this));
    }

    private void initGameTypeData() {
        if (dataList2 != null) {
            // Clearing keeps rows from a previous view creation out of the new list.
            dataList2.clear();
        }

        // Labels saved by onDestroyView are read back here. A missing or empty cache leaves the
        // presenter's label list unchanged.
        ArrayList gameSearchLabelList = (ArrayList) DiskCacheHelper.getByType("cache_game_search", new GameSearchLabelCallback(this).getType());

        if (!CollectionUtil.isEmpty(gameSearchLabelList)) {
            listPresenter.getGameLabels().addAll(gameSearchLabelList);
        }

        // The hint is set only when the keyword is non-empty, so otherwise the layout's own hint
        // stays.
        if (!StringUtils2.isEmpty(keyWord)) {
            enterGameName.setHint(keyWord);
        }

        // Registered with the activity as source; the presenter's results are then cleared after
        // labels are loaded.
        EventCenter.addHandlerWithSource(getActivity(), new SearchHintListener(this));
        listPresenter.clearResults();
    }

    @Override
    public void onCleanClick() {
        // Clears the labels in memory and stores null on disk, so the next view creation loads
        // none.
        listPresenter.getGameLabels().clear();
        DiskCacheHelper.put("cache_game_search", null);
        if (listPresenter.getGameTypes() != null && listPresenter.getGameTypes().size() > 0) {
            // The first game-type entry is dropped, then the displayed list is rebuilt with the
            // hot-search entry first and the remaining types after it. Example: types [A, B, C]
            // plus hot search H give [H, B, C].
            listPresenter.getGameTypes().remove(0);
        }
        getDataList().clear();
        if (listPresenter.getHotSearchType() != null)
            getDataList().add(listPresenter.getHotSearchType());

        if (listPresenter.getGameTypes() != null && listPresenter.getGameTypes().size() > 0)
            getDataList().addAll(listPresenter.getGameTypes());

        updateData();
    }

    @Override
    public void onChangerOtherGameClick(int page) {
        // The requested page number goes straight to the presenter's selectType; only a log line
        // is added here.
        listPresenter.selectType(page);

        Logger2.log("GameSearchFragment", "onChangerOtherGameClick = " + page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saving here is what lets initGameTypeData restore the labels the next time the view is
        // created.
        DiskCacheHelper.put("cache_game_search", listPresenter.getGameLabels());
    }

    @Override
    public List<Object> getSearchDataList() {
        return dataList2;
    }

    @Override
    public void updateData() {
        // Pushes dataList2 into the list first, then signals the change.
        setDataListAndRefresh(dataList2);
        onDataChanged();
    }

    public String getSearchName() {
        return searchName;
    }

    @Override
    public Context getSearchContext() {
        return getContext();
    }

    /**
     * 创建GameSearchFragment
     */
    public static GameSearchFragment newInstance(String searchKeyWord) {
        // The keyword is stored under "search_key_word", the key onCreate reads back; a null
        // keyword is stored as null.
        GameSearchFragment fragment = new GameSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("search_key_word", searchKeyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSearchClick(String platform) {
        // A null or empty term is ignored. Otherwise the term fills the field, the cursor moves to
        // its end (position 3 for "abc"), and the presenter gets it as the keyword.
        if (StringUtils2.isEmpty(platform)) {
            return;
        }
        enterGameName.setText(platform);
        enterGameName.setSelection(platform.length());
        listPresenter.setKeyword(platform);
    }

    @Override
    public void onSortMoreClick(String moreTitle) {
        NavigationUtil.getInstance().toSearchMoreActivity(getContext(), moreTitle);
    }

    @Override
    public void onThemeMoreClick(GameSearchThemeProviderList themeList) {
        // A null or empty topic list does nothing. Exactly one topic opens its detail page by
        // theme id; two or more open the topic list screen.
        if (!CollectionUtil.isEmpty(themeList.getGamesearchthemelist())) {
            if (themeList.getGamesearchthemelist().size() == 1) {
                NavigationUtil.getInstance().toSpecialTopicDetail(getContext(), themeList.getGamesearchthemelist().get(0).getThemeId(), "搜索专题");
            } else {
                NavigationUtil.getInstance().toSearchTopicList(getContext(), themeList.getGamesearchthemelist());
            }
        }
    }
}
