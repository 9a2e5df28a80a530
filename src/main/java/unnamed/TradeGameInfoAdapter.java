package unnamed;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * A row of "my goods": bought (type 1) or sold (type 0) accounts with their state. A tap on a
 * bought account opens its order detail; on a sold one, the goods' detail page.
 */
public class TradeGameInfoAdapter extends BaseRecyclerAdapter<TradeGameInfo, BaseViewHolder> implements View.OnClickListener {

    /**
     * The list that shows the rows, told when it should reload.
     */
    public interface Callback {
        void onRefresh();
    }

    public final FragmentActivity activity;
    public final int type;
    public final int status;
    public final boolean isSelf;
    public Callback callback;

    public TradeGameInfoAdapter(FragmentActivity activity, int type, int status, boolean isSelf) {
        this.activity = activity;
        this.type = type;
        this.status = status;
        this.isSelf = isSelf;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(R.layout.item_new_trade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull TradeGameInfo data) {
        holder.setVisible(R.id.head, false);
        holder.setVisible(R.id.sort_way, false);
        holder.setVisible(R.id.to_more, false);
        holder.setText(R.id.title, data.getTitle());
        // The state leads the description, e.g. "出售中 · ...".
        String state = data.getStatusFriendly();
        holder.setText(R.id.desc, state.isEmpty() ? data.getDesc() : state + " · " + data.getDesc());
        holder.setText(R.id.game_name_label, data.getGameName());
        holder.setText(R.id.price, "￥" + StringUtils2.formatMoney((long) data.getPrice()));
        if (data.getMateriales() != null && !data.getMateriales().isEmpty()) {
            ServiceLocator.get(ImageLoader.class).loadIconWithoutPlaceHolder(activity,
                    data.getMateriales().get(0).getPicURL(), (SimpleDraweeView) holder.getView(R.id.cover));
        }
        holder.setTag(R.id.item, data);
        holder.setOnClickListener(R.id.item, this);
    }

    @Override
    public void onClick(View v) {
        TradeGameInfo data = (TradeGameInfo) v.getTag();
        if (type == 1) {
            NavigationUtil.getInstance().toOrderDetail(activity, data.getInventoryID());
        } else {
            NavigationUtil.getInstance().toProductDetailActivity(activity, String.valueOf(data.getInventoryID()), data.getGameID());
        }
    }
}
