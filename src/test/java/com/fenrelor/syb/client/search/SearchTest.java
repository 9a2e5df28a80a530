package com.fenrelor.syb.client.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.CateAreaTestBase;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.SpecialTopicInfo;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.fenrelor.syb.model.GameSearchThemeProviderList;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends CateAreaTestBase {
    private GameSearchFragment searchFragment() {
        return (GameSearchFragment) ((GameSearchActivity) driver.current).getSupportFragmentManager().getFragments().get(0);
    }

    /** S1: the search screen shows the hot games, and a keyword sent from the keyboard lists the games found. */
    @Test
    public void searchByKeyword() throws Exception {
        open(a -> nav().toGameSearch(a));
        waitForText("热搜游戏");
        EditText box = driver.current.findViewById(R.id.enter_game_name);
        box.setText("飞车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !shows("热搜游戏"));
        waitForText("极速飞车");
        assertTrue(driver.tap("返回") && driver.current.isFinishing()); // the back button says what it does, and does it
    }

    /** S1: a search that finds nothing offers other games; "换一批" changes them, the cards as far apart as before. */
    @Test
    public void changeOtherKeepsTheCardSpacing() throws Exception {
        open(a -> nav().toGameSearch(a));
        waitForText("热搜游戏");
        EditText box = driver.current.findViewById(R.id.enter_game_name);
        box.setText("无此游戏");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText("搜索无结果");
        RecyclerView.Adapter before = ((RecyclerView) driver.current.findViewById(R.id.game_other_list)).getAdapter();
        driver.current.findViewById(R.id.change_other).performClick();
        waitFor(() -> ((RecyclerView) driver.current.findViewById(R.id.game_other_list)).getAdapter() != before);
        layout();
        RecyclerView cards = driver.current.findViewById(R.id.game_other_list);
        assertTrue(cards.getAdapter() != before && cards.getChildCount() > 1);
        assertEquals(unnamed.UiUtils.dipToPx(driver.current, 8f), cards.getLayoutManager().getBottomDecorationHeight(cards.getChildAt(0)));
    }

    /** S1: the keyword searched shows in the search history when the search screen opens again. */
    @Test
    public void searchHistoryShowsAfterASearch() throws Exception {
        nav().toGameSearch(host);
        org.robolectric.android.controller.ActivityController<GameSearchActivity> screen =
                org.robolectric.Robolectric.buildActivity(GameSearchActivity.class, started()).setup();
        driver.current = screen.get();
        waitForText("热搜游戏");
        EditText box = driver.current.findViewById(R.id.enter_game_name);
        box.setText("飞车");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !shows("热搜游戏")); // 极速飞车 is a hot game too: the results replace the list
        waitForText("极速飞车");
        screen.pause().stop().destroy(); // the user leaves search
        open(a -> nav().toGameSearch(a));
        waitForText("搜索记录");
        assertTrue(driver.texts().contains("飞车"));
    }

    /** S1: a deep link opens search with the keyword the home feed stored; an empty box searches it. */
    @Test
    public void deepLinkSearchesTheHomeKeyword() throws Exception {
        unnamed.DiskCacheHelper.put("search_key_word", "飞车"); // as the home feed does with its answer
        open(a -> unnamed.NavigationUriRouter.navigate(a, "tzsybm://navigation/search_game", nav()));
        EditText box = driver.current.findViewById(R.id.enter_game_name);
        assertEquals("飞车", String.valueOf(box.getHint()));
        waitForText("热搜游戏"); // the hot games first: 极速飞车 is one of them, and their answer would replace the results
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !shows("热搜游戏"));
        waitForText("极速飞车");
    }

    /** S1 with S3, S4: a search also lists the sort and the topics the text names, in their rows. */
    @Test
    public void searchListsSortsAndTopics() throws Exception {
        open(a -> nav().toGameSearch(a));
        waitForText("热搜游戏");
        EditText box = driver.current.findViewById(R.id.enter_game_name);
        box.setText("策略");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForText("幻想三国");
        waitForText("策略相关分类");
        waitForText("本周精选游戏专题");
    }

    /** S1b: a tapped hot game opens its detail, counted as a hot-search tap from the search screen. */
    @Test
    public void hotGameOpensItsDetail() throws Exception {
        open(a -> nav().toGameSearch(a));
        waitForText("热搜游戏");
        RecyclerView hot = driver.current.findViewById(R.id.hot_list);
        hot.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started();
        assertEquals("热搜游戏", detail.getStringExtra("extra_track_event_name"));
        assertEquals("GameSearch", detail.getStringExtra("extra_track_event_page_name"));
    }

    /** S2: a hot tag opens the games of that label (/gamesort/list). */
    @Test
    public void searchByTag() throws Exception {
        GameLabel label = new GameLabel();
        label.setLabelName("策略");
        label.setGamelabelId(21);
        open(a -> nav().toGameTypeSearch(a, label));
        assertTrue(driver.current instanceof GameTypeSearchActivity);
        waitForText("幻想三国");
    }

    /** S3: "more" of a search sort lists its games (/game/getsearchlabelgame). */
    @Test
    public void moreOfASearchSort() throws Exception {
        open(a -> nav().toGameSearch(a));
        searchFragment().onSortMoreClick("星辰");
        driver.start(started());
        assertTrue(driver.current instanceof GameSearchMoreActivity);
        waitForText("星辰战纪");
    }

    /** S4: several search topics open the topic list; one topic goes straight to its detail. */
    @Test
    public void searchTopics() throws Exception {
        open(a -> nav().toGameSearch(a));
        GameSearchThemeProviderList topics = new GameSearchThemeProviderList();
        topics.setGamesearchthemelist(new ArrayList<>());
        topics.getGamesearchthemelist().add(new SpecialTopicInfo(1, "本周精选", "", "", "精选", false));
        topics.getGamesearchthemelist().add(new SpecialTopicInfo(2, "休闲时光", "", "", "休闲", false));
        searchFragment().onThemeMoreClick(topics);
        driver.start(started());
        assertTrue(driver.current instanceof GameSearchTopicListActivity);
        waitForText("本周精选");

        open(a -> nav().toGameSearch(a));
        topics.getGamesearchthemelist().remove(1);
        searchFragment().onThemeMoreClick(topics);
        Intent detail = started();
        assertEquals(1, detail.getIntExtra("extra_theme_id", 0));
        assertEquals("搜索专题", detail.getStringExtra("extra_theme_fromwhere"));
    }
}
