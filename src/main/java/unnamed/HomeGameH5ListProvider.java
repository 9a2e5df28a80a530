/*
 * Binds home-list entries that carry a game to rows of a recycler list and handles clicks on a row
 * or its start buttons. Binding stores the game id, bundle id and name as view tags, so the single
 * onClick can read them back from whichever view was hit. Each click is wrapped as an AspectJ join
 * point and passes through a throttle that drops clicks arriving within the aspect's click
 * interval. Accepted clicks either open the H5 detail page or launch the game. The fishing game
 * fetched at construction gets its own start button when the feature flag is on.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.HomeListInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class HomeGameH5ListProvider extends BaseRecyclerAdapter<HomeListInfo, BaseViewHolder> implements View.OnClickListener {

    /**
     * Static description of the onClick join point, from which onClick builds each join point.
     */
    public static JoinPoint.StaticPart onClickStaticPart = null;
    public Activity activity;
    public String h5Url;
    public GameInfo fishingGameInfo;
    /**
     * Only with this set does the fishing game's row switch to the special label and start button.
     */
    public boolean mgCatEnabled;
    /**
     * 绘制分割线画笔
     */
    public Paint dividerPaint = new Paint();

    static {
        // Runs at class load, so the static part exists before any click.
        initJoinPoints();
    }

    public HomeGameH5ListProvider(Activity activity, String url, boolean mgCatEnabled) {
        this.activity = activity;
        this.h5Url = url;
        // May be null, which onBindViewHolder checks before comparing ids.
        this.fishingGameInfo = ServiceLocator.get(AppService.class).getMgCatFishingGameInfo();
        this.mgCatEnabled = mgCatEnabled;
    }

    // Describes the onClick execution join point used by the click aspect
    public static void initJoinPoints() {
        Factory factory = new Factory("HomeGameH5ListProvider.java", HomeGameH5ListProvider.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.game.adapter.HomeGameH5ListProvider", "android.view.View",
                "v", "", "void"), 117);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.home_list_h5_layout, viewGroup, false);
        return new BaseViewHolder(view);
    }

    public static Activity activityOf(HomeGameH5ListProvider provider) {
        return provider.activity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull HomeListInfo homeListInfo) {
        // Entries with no game bind nothing, and the row's views keep their previous state.
        if (homeListInfo == null || homeListInfo.getGameItemInfo() == null) {
            return;
        }
        // Reset first because rows are reused; only head entries then show the header with their
        // title and a click listener.
        holder.getView(R.id.list_head).setVisibility(View.GONE);
        if (homeListInfo.isHead()) {
            holder.getView(R.id.list_head).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_title)).setText(homeListInfo.getTitle());
            holder.getView(R.id.list_head).setOnClickListener(new HomeListHeadClickListener(this, homeListInfo));
        }
        holder.setVisible(com.fenrelor.ttwj.R.id.divider_bottom, !homeListInfo.isFoot());
        // The foot flag is stored on the row so dividerPaint, which sees only the holder, can read
        // it later.
        holder.itemView.setTag(R.id.tag_container, homeListInfo.isFoot());
        GameInfo gameInfo = homeListInfo.getGameItemInfo();
        GameCardBinder.bindPackageCount(activity, holder, gameInfo);
        GameCardBinder.bindGameItemWithTags(activity, holder, gameInfo);
        // The same three tags go on the start button and on the row, so onClickBody gets them from
        // either view.
        holder.setTag(R.id.start_game, R.id.game_id, gameInfo.getGameId());
        holder.setTag(R.id.start_game, R.id.bundle_id, gameInfo.getGameBundleId());
        holder.setTag(R.id.start_game, com.fenrelor.ttwj.R.id.game_name, gameInfo.getGameName());
        holder.setOnClickListener(R.id.start_game, this);
        holder.itemView.setTag(R.id.game_id, gameInfo.getGameId());
        holder.itemView.setTag(R.id.bundle_id, gameInfo.getGameBundleId());
        holder.itemView.setTag(com.fenrelor.ttwj.R.id.game_name, gameInfo.getGameName());
        // This id is what onClickBody switches on to recognise a row click.
        holder.itemView.setId(R.id.item);
        holder.itemView.setOnClickListener(this);
        // Example: with the flag on and this game's id equal to the fishing game's id, the
        // discount area and normal start button are hidden and the label and special start button
        // are shown. Every other row resets these four views, which recycled rows need.
        if (fishingGameInfo != null && gameInfo.getGameId() == fishingGameInfo.getGameId() && mgCatEnabled) {
            holder.setVisible(com.fenrelor.ttwj.R.id.discount_container, false);
            holder.setVisible(R.id.mg_label, true);
            holder.setVisible(R.id.start_game, false);
            holder.setTag(R.id.mg_start_game, R.id.game_id, gameInfo.getGameId());
            holder.setTag(R.id.mg_start_game, R.id.bundle_id, gameInfo.getGameBundleId());
            holder.setTag(R.id.mg_start_game, com.fenrelor.ttwj.R.id.game_name, gameInfo.getGameName());
            holder.setOnClickListener(R.id.mg_start_game, this);
            holder.setVisible(R.id.mg_start_game, true);
        } else {
            holder.setVisible(com.fenrelor.ttwj.R.id.discount_container, true);
            holder.setVisible(R.id.start_game, true);
            holder.setVisible(R.id.mg_label, false);
            holder.setVisible(R.id.mg_start_game, false);
        }
    }

    @Override
    public Paint dividerPaint(BaseViewHolder holder, int position, RecyclerView recyclerView) {
        Boolean currentFoot = (Boolean) holder.itemView.getTag(R.id.tag_container);
        // One Paint is reused for every row, so both width and colour are set on each call.
        // Example: a foot row gets 8 dp converted to pixels; any other row, or one with no tag,
        // gets 0.
        dividerPaint.setStrokeWidth(currentFoot != null && currentFoot ? UiUtils.dipToPx(activity, 8) : 0);
        dividerPaint.setColor(Color.TRANSPARENT);
        return dividerPaint;
    }

    @Override
    public void onClick(View v) {
        // Builds the join point and hands it to the around advice instead of running the body
        // directly.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAroundAdvice(this, v, joinPoint, BusinessAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClickBody(HomeGameH5ListProvider provider, View v, JoinPoint joinPoint) {
        // Every view given this listener gets these tags during binding; a view without a game id
        // tag would fail on the unboxing cast.
        int gameId = (int) v.getTag(R.id.game_id);
        String bundleId = (String) v.getTag(R.id.bundle_id);
        String name = (String) v.getTag(com.fenrelor.ttwj.R.id.game_name);
        // Row clicks open the H5 detail page, and both start buttons launch the game; other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.item:
                provider.reportItemClick(gameId, name);
                NavigationUtil.getInstance().toH5Detail(provider.activity, gameId, provider.h5Url);
                break;
            case R.id.start_game:
            case R.id.mg_start_game:
                provider.reportOnlinePlayClick(gameId);
                ServiceLocator.get(AppService.class).openGame(provider.activity, gameId, bundleId);
                break;
        }
    }

    public final void reportItemClick(int gameId, String gameName) {
        PageTracker.track("main_page_gamelist_into_detail", gameName);
        LogFacade.logEventDetailed("Game_Main_Page", "Game_Item_Click", String.valueOf(gameId));
    }

    // Runs the click only when enough time has passed since the last accepted click
    public static final void onClickAroundAdvice(HomeGameH5ListProvider provider, View v, JoinPoint joinPoint, BusinessAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        long currentTimeMillis = System.currentTimeMillis();
        // The last click time and interval live on the aspect from aspectOf. Example: with an
        // interval of 500 ms and a last click at 1000, a click at 1400 is dropped, while one at
        // 1600 runs and becomes the new last click.
        if (currentTimeMillis - BusinessAspect.getLastClickTime(aspect) > BusinessAspect.getClickInterval(aspect)) {
            // Recorded only for accepted clicks and before the body runs, so dropped clicks don't
            // extend the wait.
            BusinessAspect.setLastClickTime(aspect, currentTimeMillis);
            onClickBody(provider, v, proceedingJoinPoint);
        }
    }

    public void reportOnlinePlayClick(int gameId) {
        LogFacade.logEventDetailed("Game_Main_Page", "Online_Play_Click", String.valueOf(gameId));
    }
}
