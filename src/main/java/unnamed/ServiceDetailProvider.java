/*
 * Binds server-list rows for a recycler, choosing a dark or light row layout and header colour
 * from mode. Each new holder stores the layout's own text colours of its four text views in a view
 * tag. Binding restores those colours for data rows, because a reused holder may last have shown
 * the header, which overwrites them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfo;

/**
 * Rows of a game's full server list (in the list dialog): row 0 is the column header, each later
 * row one server (date, time, type, name). A mode of 1 selects the white text colours.
 */
public class ServiceDetailProvider extends BaseRecyclerAdapter<GameServiceInfo, BaseViewHolder> {

    /**
     * 1 picks the dark layout and the forty_white header colour; any other value picks the light
     * layout and the d_gray_2 header colour.
     */
    public int mode;

    public ServiceDetailProvider(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        BaseViewHolder holder = new BaseViewHolder(inflater.inflate(mode == 1 ? R.layout.item_game_detail_service_dark
                : R.layout.item_game_detail_service, parent, false));
        for (int id : new int[]{R.id.date, R.id.time, R.id.service_desc, R.id.service_name}) {
            TextView view = holder.getView(id);
            // R.id.date serves as the tag key on all four views. It holds each view's layout
            // ColorStateList so that onBindViewHolder can undo the header colour.
            view.setTag(R.id.date, view.getTextColors());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameServiceInfo item) {
        TextView dateText = holder.getView(R.id.date);
        TextView timeText = holder.getView(R.id.time);
        TextView typeText = holder.getView(R.id.service_desc);
        TextView nameText = holder.getView(R.id.service_name);
        // Position 0 is always drawn as the header, so the fields of the item at position 0 are
        // never shown.
        if (holder.getAdapterPosition() == 0) {
            int color = mode == 1 ? ResourceUtil.getColor(R.color.forty_white) : ResourceUtil.getColor(R.color.d_gray_2);
            dateText.setTextColor(color);
            dateText.setText("日期");
            timeText.setTextColor(color);
            timeText.setText("时间");
            typeText.setTextColor(color);
            typeText.setText("类型");
            nameText.setTextColor(color);
            nameText.setText("服务器名称");
        } else {
            // Without these resets, a holder reused after showing the header would keep the header
            // colour.
            dateText.setTextColor((ColorStateList) dateText.getTag(R.id.date));
            timeText.setTextColor((ColorStateList) timeText.getTag(R.id.date));
            typeText.setTextColor((ColorStateList) typeText.getTag(R.id.date));
            nameText.setTextColor((ColorStateList) nameText.getTag(R.id.date));
            long timestamp = item.getGameServiceTimeByLong();
            dateText.setText(TimeUtil.formatDate(timestamp));
            timeText.setText(TimeUtil.formatTime(timestamp));
            // The type column always reads 新服, and a blank server name falls back to the same
            // text.
            typeText.setText("新服");
            nameText.setText(StringUtils2.isEmpty(item.getGameServiceName()) ? "新服" : item.getGameServiceName());
        }
    }
}
