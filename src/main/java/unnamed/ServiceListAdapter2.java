/*
 * Fills the rows of a game server schedule list. Row 0 is drawn as a header with column titles,
 * and each later row shows its item's open date, time, a fixed type label and server name. The
 * header text color follows the owning detail adapter's dark-theme flag.
 */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfo;

import java.util.List;

public class ServiceListAdapter2 extends BaseListAdapter<GameServiceInfo> {

    public final GameDetailInfoAdapter owner;

    public ServiceListAdapter2(GameDetailInfoAdapter adapter, int serviceTimeItem, List arrayList) {
        super(serviceTimeItem, arrayList);
        this.owner = adapter;
    }

    @Override
    public void convert(int position, GameServiceInfo item, NestItemHolder holder) {
        TextView dateText = (TextView) holder.getView(R.id.date);
        TextView timeText = (TextView) holder.getView(R.id.time);
        TextView typeText = (TextView) holder.getView(R.id.service_desc);
        TextView serviceNameText = (TextView) holder.getView(R.id.service_name);
        // The item at position 0 is never read, so the first list entry only holds the header
        // slot.
        if (position == 0) {
            //表头
            dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            // Any nonzero dark-theme value picks the translucent white, and zero picks the gray.
            int color = GameDetailInfoAdapter.getDarkTheme(owner) != 0 ? ResourceUtil.getColor(R.color.forty_white) : ResourceUtil.getColor(R.color.d_gray_2);
            dateText.setTextColor(color);
            dateText.setText("日期");

            timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            timeText.setTextColor(color);
            timeText.setText("时间");

            typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            typeText.setTextColor(color);
            typeText.setText("类型");

            serviceNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t3));
            serviceNameText.setTextColor(color);
            serviceNameText.setText("服务器名称");

        } else {
            // One timestamp feeds both columns, and TimeUtil splits it into a date part and a time
            // part.
            long timestamp = item.getGameServiceTimeByLong();
            dateText.setText(TimeUtil.formatDate(timestamp));
            timeText.setText(TimeUtil.formatTime(timestamp));
            // The type column always reads as a new server for data rows, whatever the item holds.
            typeText.setText("新服");
            // An empty server name falls back to the same label as the type column, so the cell is
            // never blank.
            serviceNameText.setText(StringUtils2.isEmpty(item.getGameServiceName()) ? "新服" : item.getGameServiceName());
        }

    }

}
