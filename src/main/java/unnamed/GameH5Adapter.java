/*
 * Binds game cards for H5 game lists and routes their clicks. Tapping a card opens the game's
 * detail page, and tapping a play button opens the game; each click is first reported for the
 * adapter's page name. Binding stores the game id, bundle id and name as view tags, and the click
 * path reads them back from whichever view was hit. Clicks go through an AspectJ join point and a
 * time-based throttle before handleClick acts on them. When mgEnabled is set, one game fetched
 * from AppService gets its own label and play button.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 游戏H5列表适配器
 */
public class GameH5Adapter extends BaseRecyclerAdapter<GameInfo, BaseViewHolder> implements View.OnClickListener {

    public Activity activity;
    public String pageName;
    /**
     * Looked up once per adapter. A null value means no card gets the special layout.
     */
    public GameInfo mgGameInfo;
    public boolean mgEnabled;
    public boolean showExtra;

    public GameH5Adapter(Activity activity, String pageName) {
        this(activity, pageName, false);
    }

    /**
     * This constructor leaves showExtra false, and the two-argument constructor also leaves
     * mgEnabled false.
     */
    public GameH5Adapter(Activity activity, String pageName, boolean mgEnabled) {
        this.activity = activity;
        this.pageName = pageName;
        mgGameInfo = ServiceLocator.get(AppService.class).getMgCatFishingGameInfo();
        this.mgEnabled = mgEnabled;
    }

    public GameH5Adapter(Activity activity, String pageName, boolean mgEnabled, boolean showExtra) {
        this.activity = activity;
        this.pageName = pageName;
        mgGameInfo = ServiceLocator.get(AppService.class).getMgCatFishingGameInfo();
        this.mgEnabled = mgEnabled;
        this.showExtra = showExtra;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameInfo itemInfo) {
        GameCardBinder.bindGameItemWithTags(activity, holder, itemInfo);

        if(showExtra) {
            GameCardBinder.bindPackageCount(activity, holder, itemInfo);
        }
        // The same three tags go on the play button and on the card view under the same keys, so
        // handleClick can read them without knowing which view was clicked.
        holder.setTag(R.id.start_game, R.id.game_id, itemInfo.getGameId());
        holder.setTag(R.id.start_game, R.id.bundle_id, itemInfo.getGameBundleId());
        holder.setTag(R.id.start_game, com.fenrelor.ttwj.R.id.game_name, itemInfo.getGameName());
        holder.setOnClickListener(R.id.start_game, this);

        holder.itemView.setTag(R.id.game_id, itemInfo.getGameId());
        holder.itemView.setTag(R.id.bundle_id, itemInfo.getGameBundleId());
        holder.itemView.setTag(com.fenrelor.ttwj.R.id.game_name, itemInfo.getGameName());
        // The card's id is forced to R.id.item so that handleClick can tell a card tap from a
        // play-button tap.
        holder.itemView.setId(R.id.item);
        holder.itemView.setOnClickListener(this);

        // The special layout needs all three conditions: a game was looked up, its id matches, and
        // mgEnabled is set. Each branch sets the visibility of all four views, so a holder bound
        // earlier for the other kind of card shows nothing left over.
        if (mgGameInfo != null && itemInfo.getGameId() == mgGameInfo.getGameId() && mgEnabled) {
            holder.setVisible(com.fenrelor.ttwj.R.id.discount_container, false);
            holder.setVisible(R.id.mg_label, true);
            holder.setVisible(R.id.start_game, false);
            // The special play button is tagged only in this branch, which is also the only branch
            // that shows it.
            holder.setTag(R.id.mg_start_game, R.id.game_id, itemInfo.getGameId());
            holder.setTag(R.id.mg_start_game, R.id.bundle_id, itemInfo.getGameBundleId());
            holder.setTag(R.id.mg_start_game, com.fenrelor.ttwj.R.id.game_name, itemInfo.getGameName());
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
    public void onClick(View v) {
        // A join point is built from the static part made in initJoinPoints, then passed with the
        // BusinessAspect instance to throttledClick.
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        throttledClick(this, v, joinPoint, BusinessAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static JoinPoint.StaticPart clickPointcut = null;

    static {
        // Runs when the class loads, so clickPointcut is set before any click builds a join point
        // from it.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameH5Provider.java", GameH5Adapter.class);
        clickPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.h5g.adapter.GameH5Provider", "android.view.View", "v", "", "void"), 98);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_game_h5_v2, parent, false));
    }

    public static final void throttledClick(GameH5Adapter _self, View view, JoinPoint joinPoint, BusinessAspect thisAspect, ProceedingJoinPoint pjp) {
        long curMS = System.currentTimeMillis();
        // Example: threshold 500, last time 1,000 and now 1,300 give a gap of 300. That is not
        // above 500, so the click is dropped. At 1,600 the gap is 600, so the time is saved and
        // the click goes through. The last time is kept on the aspect passed in, not on this
        // adapter.
        long duration = curMS - BusinessAspect.getLastPromptTime(thisAspect);

        if(duration > BusinessAspect.getThreshold(thisAspect)) {
            BusinessAspect.setLastPromptTime(thisAspect, curMS);
            handleClick(_self, view, pjp);
        }
    }

    public static final void handleClick(GameH5Adapter _self, View view, JoinPoint joinPoint) {
        // The (int) cast unboxes the game_id tag. Both clickable views are tagged during bind,
        // before they get this adapter as their listener.
        final int gameId = (int) view.getTag(R.id.game_id);
        String bundleId = (String)view.getTag(R.id.bundle_id);
        String gameName = (String)view.getTag(com.fenrelor.ttwj.R.id.game_name);
        int id = view.getId();
        if (id == R.id.item) {
            // 跳转到h5游戏详情
            _self.reportItemClick(gameId, gameName);
            NavigationUtil.getInstance().toH5Detail(_self.activity, gameId, _self.pageName);
        } else if (id == R.id.mg_start_game || id == R.id.start_game) {
            // 启动游戏
            _self.reportOnlinePlayClick(gameId, gameName);
            ServiceLocator.get(AppService.class).openGame(_self.activity, gameId, bundleId);
        }
    }

    /**
     * Hooks for subclasses with their own tracking, told of every card or play click with the
     * same values the reports get.
     */
    public void onCardClick(int gameId, String gameName) {
    }

    public void onPlayClick(int gameId, String gameName) {
    }

    /**
     * 上报点击跳转到游戏详情事件
     */
    public void reportItemClick(int gameId, String gameName) {
        onCardClick(gameId, gameName);
        // pageName must be non-null here, since equals is called on it. The prefix test needs more
        // than four characters. A page name exactly "专题详情" therefore skips this event and is
        // logged only by the exact match below. Longer names with that prefix get only this event.
        if (pageName.equals("首页-游戏列表")) {//统计
            PageTracker.trackEvent("homelist_page_game_detail", gameName);
        } else if (pageName.equals("今日推荐")) {
            PageTracker.trackEvent("today_recomm_list_into_detail", gameName);
        } else if (pageName.length() > 4 && pageName.substring(0, 4).equals("专题详情")) {
            PageTracker.trackEvent("theme_detail_list_into_detail", gameName);
        }

        // These checks are separate ifs, not else-ifs, and each compares the whole name. A page
        // name can therefore add at most one detailed log alongside any trackEvent above.
        if ("充值礼包详情".equals(pageName)) {
            LogFacade.logEventDetailed("GameGift_Detail_Page", "Game_Item_Click", String.valueOf(gameId));
        }

        if ("分类更多".equals(pageName)) {
            LogFacade.logEventDetailed("Classify_List_Page", "Game_Item_Click", String.valueOf(gameId));
        }

        if ("排行榜".equals(pageName)) {
            LogFacade.logEventDetailed("Game_Rank_Page", "Game_Item_Click", String.valueOf(gameId));
        }

        if ("游戏推荐列表".equals(pageName)) {
            LogFacade.logEventDetailed("Game_Recommend_Page", "Game_Item_Click", String.valueOf(gameId));
        }
        if ("专题详情".equals(pageName)) {
            LogFacade.logEventDetailed("Seminar_Detail_Page", "Game_Item_Click", String.valueOf(gameId));
        }
    }

    /**
     * 上报点击在线玩事件
     */
    public void reportOnlinePlayClick(int gameId, String gameName) {
        // The subclass hook runs before logging. The literal-first equals means a null page name
        // matches nothing instead of throwing.
        onPlayClick(gameId, gameName);
        if ("分类更多".equals(pageName)) {
            LogFacade.logEventDetailed("Classify_List_Page", "Online_Play_Click", String.valueOf(gameId));
        }
        if ("充值礼包详情".equals(pageName)) {
            LogFacade.logEventDetailed("GameGift_Detail_Page", "Online_Play_Click", String.valueOf(gameId));
        }
        if ("排行榜".equals(pageName)) {
            LogFacade.logEventDetailed("Game_Rank_Page", "Online_Play_Click", String.valueOf(gameId));
        }
        if ("游戏推荐列表".equals(pageName)) {
            LogFacade.logEventDetailed("Game_Recommend_Page", "Online_Play_Click", String.valueOf(gameId));
        }
        if ("专题详情".equals(pageName)) {
            LogFacade.logEventDetailed("Seminar_Detail_Page", "Online_Play_Click", String.valueOf(gameId));
        }
    }
}
