/*
 * Adapter for mission rows: each bind loads the cover, fills the title and description, and
 * attaches two click handlers. The "more" view opens the mission list through
 * GameTaskClickListener, and the cover area opens the detail screen of that row's mission. The
 * context given at construction is used for image loading and navigation.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActGameMission;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * 福利页的截图游戏任务：封面、标题、说明；点击封面进入任务详情，"更多"进入游戏任务列表
 */
public final class ActGameMissionProvider extends BaseRecyclerAdapter<ActGameMission, BaseViewHolder> {

    public final Context context;

    public ActGameMissionProvider(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_act_game_mission, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final ActGameMission item) {
        SimpleDraweeView cover = holder.getView(R.id.cover);
        // The image loader is fetched from ServiceLocator on each bind and gets the adapter's
        // context.
        ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(context, item.getCoverUrl(), cover);
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.desc, item.getDescription());
        // Every bind attaches a new listener that holds this adapter, so a recycled row's previous
        // listener is replaced.
        holder.setOnClickListener(R.id.more, new GameTaskClickListener(this));
        // The listener captures the item bound at that moment; when the row is bound again, a new
        // listener takes its place.
        holder.setOnClickListener(R.id.cover_click, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is a mission id, so the detail screen is told so.
                NavigationUtil.getInstance().toGameTaskDetailFragment(context, item.getMissionId(), true);
            }
        });
    }
}
