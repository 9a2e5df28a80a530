package com.fenrelor.syb.client.cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.R;
import com.fenrelor.syb.client.CateAreaTestBase;
import com.fenrelor.syb.client.cate.page.BTH5Activity;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.model.CateInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.BaseViewHolder;
import unnamed.CateLabelAdapter;
import unnamed.ToggleStateHolder;

@RunWith(RobolectricTestRunner.class)
public class CateTest extends CateAreaTestBase {
    private CateRightFragment firstPage() {
        CateFragmentV2 tab = (CateFragmentV2) host.getSupportFragmentManager().getFragments().get(0);
        return (CateRightFragment) tab.getChildFragmentManager().getFragments().get(0);
    }

    /** K1: the category tab asks /gamesort/home: one side tab per sort, the first sort's label rows with their games. */
    @Test
    public void categoryTabShowsSortsAndLabels() throws Exception {
        hostTab(CateFragmentV2.Companion.newInstance());
        waitForText("休闲竞速");
        assertTrue(shows("角色扮演") && shows("策略"));
        waitForText("热门");
        assertTrue(shows("极速飞车"));
    }

    /** K1: the older category page: a refresh's answer reaches the list before the list scrolls on. */
    @Test
    public void categoryRefreshIsShownBeforeTheListScrolls() throws Exception {
        CateFragment page = CateFragment.newInstance();
        hostTab(page);
        waitForText("极速飞车");
        ToggleStateHolder answer = new ToggleStateHolder();
        answer.data = new CateInfo(); // the refresh finds no categories any more
        page.onRequestSuccessOnUI(answer, 101);
        page.getDataListView().getRecyclerView().scrollBy(0, 2000);
        assertEquals(0, page.getDataListView().getRecyclerView().getChildCount());
    }

    /** K2: the search box of the category tab opens the game search. */
    @Test
    public void categorySearchBoxOpensSearch() throws Exception {
        hostTab(CateFragmentV2.Companion.newInstance());
        host.findViewById(R.id.search_edit_text).performClick();
        Intent next = started();
        assertEquals(GameSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    /** K1: a label row used again for a label without games shows that label, and its "more" opens that label. */
    @Test
    public void labelRowReusedForALabelWithoutGames() throws Exception {
        int[] more = new int[1];
        CateLabelAdapter labels = new CateLabelAdapter(host, (sortId, labelId) -> more[0] = labelId);
        BaseViewHolder row = labels.onCreateViewHolder(host.getLayoutInflater(), new FrameLayout(host));
        CateLabelInfo hot = new CateLabelInfo(12, "热门");
        hot.setGameInfos(Arrays.asList(new GameInfo("极速飞车", "", 3, 100, "")));
        labels.onBindViewHolder(row, hot);
        labels.onBindViewHolder(row, new CateLabelInfo(11, "角色扮演")); // the server sent it no games
        assertEquals("角色扮演", ((TextView) row.getView(com.fenrelor.ttwj.R.id.title)).getText().toString());
        row.getView(com.fenrelor.ttwj.R.id.more).performClick();
        assertEquals(11, more[0]);
    }

    /** K3: a label's "more" opens the sort's game lists, one tab per label with "全部" first (/gamesort/list). */
    @Test
    public void labelMoreOpensItsGameList() throws Exception {
        hostTab(CateFragmentV2.Companion.newInstance());
        waitForText("策略");
        firstPage().onMoreClick(1, 12);
        driver.start(started());
        assertTrue(driver.current instanceof CateMoreActivity);
        waitForText("全部");
        assertTrue(shows("热门"));
        waitForText("极速飞车");
    }

    /** K3: labels without a sort have no "全部" tab; the chosen label's tab is the one shown. */
    @Test
    public void labelsWithoutSortOpenTheChosenLabel() throws Exception {
        com.fenrelor.syb.model.CateLabelInfo[] labels = {
                new com.fenrelor.syb.model.CateLabelInfo(11, "角色扮演"), new com.fenrelor.syb.model.CateLabelInfo(12, "热门")};
        open(a -> nav().toCateMoreActivity(a, "角色扮演", labels, 11));
        assertTrue(driver.current instanceof CateMoreActivity);
        assertEquals(0, ((android.support.v4.view.ViewPager) driver.current.findViewById(com.fenrelor.ttwj.R.id.view_pager)).getCurrentItem());
    }

    /** K4: BT and H5 games by label name (/gamesort/getgamebylabelname), two tabs. */
    @Test
    public void btAndH5Category() throws Exception {
        open(a -> nav().toBTAndH5Category(a, 0));
        assertTrue(driver.current instanceof BTH5Activity);
        waitForText("暂无数据");
        driver.tap("H5游戏");
        waitForText("仙侠小游戏");
    }
}
