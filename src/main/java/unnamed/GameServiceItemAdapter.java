package unnamed;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.List;

/**
 * The recommended servers of one GameServiceRecomm row, side by side: icon, game and opening time.
 * Each card carries its game's id and name as tags, and GameServiceRecomm handles its click.
 */
public class GameServiceItemAdapter extends BaseListAdapter<GameServiceInfo> {
    public final GameServiceRecomm recomm;

    public GameServiceItemAdapter(GameServiceRecomm recomm, int itemLayoutId, List<GameServiceInfo> data) {
        super(itemLayoutId, data);
        this.recomm = recomm;
    }

    @Override
    public void convert(int position, GameServiceInfo item, NestItemHolder holder) {
        GameCardBinder.bindServiceDetails(GameServiceRecomm.getContext(recomm), item,
                (SimpleDraweeView) holder.getView(com.fenrelor.ttwj.R.id.game_icon),
                (TextView) holder.getView(com.fenrelor.ttwj.R.id.game_name), null, null, null,
                (TextView) holder.getView(R.id.tv_service_time));
        View card = holder.getItemView();
        card.setTag(R.id.game_id, item.getGameId());
        card.setTag(com.fenrelor.ttwj.R.id.game_name, item.getGameName());
        card.setOnClickListener(recomm);
    }
}
