/*
 * Shows notification messages in a list and routes a tapped message to its destination. Binding
 * formats the message time relative to today and stores the status, the inventory ID and the whole
 * message as tags on the row. onClick reads those tags back, so binding must have set them before
 * a click can be handled. Messages without a jump URL navigate by status; messages with one are
 * first checked for expiry and for blocked comment kinds, then passed to the URI router.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.InformMsgInfo;
import com.fenrelor.syb.util.NavigationUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class InformMessageAdapter extends BaseRecyclerAdapter<InformMsgInfo, BaseViewHolder> implements View.OnClickListener {
    public Context context;

    public InformMessageAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_inform_message, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull InformMsgInfo informMsgInfo) {
        // Both dates are formatted to day precision in the China locale, so a message from today
        // shows only hours and minutes, and a message from any other day shows month, day and
        // time.
        String currentDay = formatTime("yyyy-MM-dd", System.currentTimeMillis() / 1000);
        // The message time is a string of seconds since the epoch; a non-numeric value makes
        // parseLong throw here.
        String messageDay = formatTime("yyyy-MM-dd", Long.parseLong(informMsgInfo.getTime()));
        String timeSection = currentDay.equals(messageDay) ?
                formatTime("HH:mm", Long.parseLong(informMsgInfo.getTime())) :
                formatTime("M月d日 HH:mm", Long.parseLong(informMsgInfo.getTime()));
        holder.setText(R.id.msg_time_section, timeSection);
        holder.setText(skin.support.R.id.title, informMsgInfo.getTitle());
        holder.setText(R.id.desc, informMsgInfo.getContent());
        holder.setTag(R.id.item,R.id.identify,informMsgInfo.getStatus());
        holder.setTag(R.id.item,R.id.inventory_id,informMsgInfo.getInventoryId());
        holder.setTag(R.id.item,R.id.item,informMsgInfo);
        holder.setOnClickListener(R.id.item,this);
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if (id == R.id.item) {
            if(!(v.getTag(R.id.item) instanceof InformMsgInfo)){
                return;
            }
            InformMsgInfo informMsgInfo = (InformMsgInfo) v.getTag(R.id.item);
            if (StringUtils2.isEmpty(informMsgInfo.getTzUrl())){
                // Status 6 opens the order detail for the stored inventory ID, status 7 opens sold
                // inventories with argument 1, and any other status does nothing.
                int status = (Integer) v.getTag(R.id.identify);
                int inventoryId = (Integer) v.getTag(R.id.inventory_id);
                if (6 == status) {
                    NavigationUtil.getInstance().toOrderDetail(context, inventoryId);
                } else if (7 == status) {
                    NavigationUtil.getInstance().toSoldInventories(context, 1);
                }
            }else {
                Logger2.info("test", "onClick: " + informMsgInfo.getTzUrl());
                // The timestamp is in milliseconds and is cut to seconds before it is compared
                // with now. For example, 5,000 ms becomes 5 s, so the activity counts as ended
                // once the current time in seconds is past 5. A zero or negative timestamp skips
                // the check.
                if (informMsgInfo.getTimeStamp() > 0) {
                    Logger2.info("test", "informMsgInfo.getTimeStamp(): " + informMsgInfo.getTimeStamp());
                    long l = System.currentTimeMillis() / 1000;
                    if (informMsgInfo.getTimeStamp() / 1000 < Long.valueOf(l)) {
                        UiUtils.showToast(context, "活动已结束");
                        return;
                    }
                }
                // Comment-related messages are blocked while comments are disabled
                if (informMsgInfo.getStatus() == 12 ||
                        informMsgInfo.getStatus() == 13 ||
                        informMsgInfo.getStatus() == 14 ||
                        informMsgInfo.getStatus() == 15 ||
                        informMsgInfo.getTzUrl().contains("nav/game/detail/comment")) {
                    UiUtils.showToast(context, "评论功能维护中，暂时关闭");
                } else {
                    NavigationUriRouter.navigate(context, informMsgInfo.getTzUrl(), NavigationUtil.getInstance());
                }
            }
        }
    }

    /**
     * Takes seconds, not milliseconds, and builds a new formatter on each call, so no formatter
     * state is shared between calls.
     */
    public final String formatTime(String pattern, long seconds) {
        Date date = new Date(seconds * 1000);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }
}
