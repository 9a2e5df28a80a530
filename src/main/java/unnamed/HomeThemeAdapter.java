/*
 * RecyclerView adapter for one home theme card. It shows the theme title and big picture, makes
 * the picture open the special topic, and fills up to five game slots, each with a name and icon
 * that open that game when tapped. Binding stores the current item and theme name on the adapter,
 * and the static accessors expose these to the click listeners.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;

import java.util.List;

public class HomeThemeAdapter extends BaseRecyclerAdapter<HomeThemeInfo, HomeThemeAdapter.ThemeViewHolder> {

    /**
     * Name of the theme bound most recently. It is read through getThemeName, so with several
     * cards it reflects the last bind, not a particular card.
     */
    public String themeName;
    public HomeThemeInfo homeTheme;
    public Activity activity;

    public HomeThemeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Static bridge methods that let other classes call into or read from this adapter.
     */
    public static void reportSeminarClick(HomeThemeAdapter adapter) {
        adapter.reportSeminarClick();
    }

    public static String getThemeName(HomeThemeAdapter adapter) {
        return adapter.themeName;
    }

    public static Activity getActivity(HomeThemeAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, @NonNull HomeThemeInfo item) {
        // The item is bound every time, since the holder may be a different or recycled one.
        homeTheme = item;
        // Nothing is bound when the item, its game item info or its theme response is null, or
        // when the game list is empty. In that case a reused holder keeps its earlier views.
        if (item != null && item.getGameItemInfo() != null) {
            GameItemInfo gameItemInfo = item.getGameItemInfo();
            if (gameItemInfo.getThemeGameResp() != null && !ListUtils.isEmpty(gameItemInfo.getThemeGameResp().getGameInfos())) {
                // The special topic info is used without a null check, so it must be present
                // whenever the game list is non-empty.
                SpecialTopicInfo groupInfo = gameItemInfo.getThemeGameResp().getSpecialTopicInfo();
                themeName = groupInfo.getThemeName();
                TextView title = (TextView) holder.getView(R.id.tv_title);
                title.setText(themeName);
                List<GameInfo> gameInfos = gameItemInfo.getThemeGameResp().getGameInfos();
                View topic = holder.getView(R.id.img_bg_layout);
                topic.setOnClickListener(new SpecialTopicClickListener(this, groupInfo));
                SimpleDraweeView topicIcon = (SimpleDraweeView) holder.getView(R.id.game_theme_bg);
                ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
                imageLoader.loadGameIcon(activity, groupInfo.getBigPicture(), topicIcon);
                // Only indices 0 to 4 have slots, so games past the fifth are ignored. All slots
                // are hidden first, so a reused holder shows only the slots of this list.
                int[] slotIds = {R.id.item_0, R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4};
                for (int slotId : slotIds) {
                    holder.getView(slotId).setVisibility(View.GONE);
                }
                // Loops over every game, but only indices 0 to 4 set an icon. Later games leave
                // icon null and get no listener.
                for (int i = 0; i < gameInfos.size(); i++) {
                    GameInfo gameInfo = gameInfos.get(i);
                    SimpleDraweeView icon = null;
                    if (i == 0) {
                        TextView gameName = (TextView) holder.getView(R.id.game_name_0);
                        holder.getView(R.id.item_0).setVisibility(View.VISIBLE);
                        icon = (SimpleDraweeView) holder.getView(R.id.game_icon_0);
                        //显示游戏信息
                        bindGameItem(gameName, icon, gameInfo);
                    } else if (i == 1) {
                        holder.getView(R.id.item_1).setVisibility(View.VISIBLE);
                        TextView gameName = (TextView) holder.getView(R.id.game_name_1);
                        icon = (SimpleDraweeView) holder.getView(R.id.game_icon_1);
                        //显示游戏信息
                        bindGameItem(gameName, icon, gameInfo);
                    } else if (i == 2) {
                        holder.getView(R.id.item_2).setVisibility(View.VISIBLE);
                        TextView gameName = (TextView) holder.getView(R.id.game_name_2);
                        icon = (SimpleDraweeView) holder.getView(R.id.game_icon_2);
                        //显示游戏信息
                        bindGameItem(gameName, icon, gameInfo);
                    } else if (i == 3) {
                        holder.getView(R.id.item_3).setVisibility(View.VISIBLE);
                        TextView gameName = (TextView) holder.getView(R.id.game_name_3);
                        icon = (SimpleDraweeView) holder.getView(R.id.game_icon_3);
                        //显示游戏信息
                        bindGameItem(gameName, icon, gameInfo);
                    } else if (i == 4) {
                        holder.getView(R.id.item_4).setVisibility(View.VISIBLE);
                        TextView gameName = (TextView) holder.getView(R.id.game_name_4);
                        icon = (SimpleDraweeView) holder.getView(R.id.game_icon_4);
                        //显示游戏信息
                        bindGameItem(gameName, icon, gameInfo);
                    }
                    if (icon != null) {
                        // Set after bindGameItem, so this listener replaces the NoOpClickListener
                        // set there, since a view keeps only its last click listener.
                        icon.setOnClickListener(new GameClickListener(this, gameInfo));
                    }

                }
            }
        }
    }

    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        //设置ItemView
        View view = layoutInflater.inflate(R.layout.item_home_theme, viewGroup, false);
        return new ThemeViewHolder(view);
    }

    /**
     * Inner, non-static holder type, so each instance keeps a reference to its adapter.
     */
    class ThemeViewHolder extends BaseViewHolder {
        public ThemeViewHolder(View view) {
            super(view);
        }
    }

    /**
     * 游戏专题上报
     */
    public final void reportSeminarClick() {
        // Sends a fixed category and event name pair each time it is called.
        ReportHelper.logEvent("Game_Main_Page", "Game_Main_Seminar_Click");
    }

    public final void bindGameItem(TextView gameName, SimpleDraweeView gameIcon, GameInfo gameInfo) {
        // A null game leaves the slot's name and icon unchanged, though the slot was already made
        // visible.
        if (gameInfo == null)
            return;

        gameName.setText(gameInfo.getGameName());
        ImageLoader imageLoader = ServiceLocator.get(ImageLoader.class);
        imageLoader.loadGameIcon(activity, gameInfo.getIconUrl(), gameIcon);
        // Placeholder listener that the caller's GameClickListener overrides afterwards.
        gameIcon.setOnClickListener(new NoOpClickListener(this));
    }
}
