/*
 * Binds activity message items into the rows of a recycler list. onCreateViewHolder inflates the
 * row layout, and the ViewHolder looks up its child views once per row. onBindViewHolder then
 * fills the time, title and content, and passes the type-specific header to bindActivityType. Each
 * item arrives as a FocusMsgInfo but must actually be an ActMsgInfo. Clicks on a row go to an
 * ActionClickListener built from this adapter and the bound message.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ActMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 活动消息列表
 */

public class ActMsgAdapter extends BaseRecyclerAdapter<FocusMsgInfo, ActMsgAdapter.ViewHolder> {

    /**
     * Context handed to the image loader whenever bindActivityType loads a game icon.
     */
    public Context context;

    public ActMsgAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_act_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FocusMsgInfo item) {
        // The cast throws ClassCastException if the list holds any other FocusMsgInfo subclass, so
        // the data given to this adapter must consist only of ActMsgInfo objects.
        ActMsgInfo actMsgInfo = (ActMsgInfo) item;

        String timeSection;
        // The item time is a string of Unix seconds. Both it and the current time are reduced to a
        // day string, so a message from today shows only the time (for example "14:05") and an
        // older one shows month, day and time. A non-numeric time makes Long.parseLong throw.
        if (formatTime("yyyy-MM-dd", System.currentTimeMillis() / 1000)
                .equals(formatTime("yyyy-MM-dd", Long.parseLong(item.getTime())))) {
            timeSection = formatTime("HH:mm", Long.parseLong(item.getTime()));
        } else {
            timeSection = formatTime("M月d日 HH:mm", Long.parseLong(item.getTime()));
        }

        holder.timeSection.setText(timeSection);
        holder.title.setText(actMsgInfo.getActTitle());
        holder.content.setText(actMsgInfo.getContent());
        //type
        bindActivityType(actMsgInfo.getActivity_type(), holder, actMsgInfo);
        // A new listener is set on every bind, so a recycled row never keeps the click target of
        // the message it showed before.
        holder.itemView.setOnClickListener(new ActionClickListener(this, actMsgInfo));

    }

    /**
     * 绑定活动类型
     */
    public final void bindActivityType(int activity_type, ViewHolder holder, ActMsgInfo actInfo) {
        // Types 1 and 3 take the header name and icon from the message's game info. Type 2 uses a
        // fixed coupon title and a local drawable. Any other value sets nothing in this method.
        switch (activity_type) {
            case 1:
                holder.typeLabel.setText(ResourceUtil.getString(R.string.discount_time_limit));
                holder.typeLabel.setBackgroundResource(R.drawable.msg_discount_bg);
                holder.titleName.setText(actInfo.getGameInfo().getGameName());
                ServiceLocator.getService(ImageLoader.class)
                        .loadGameIcon(
                                context,
                                actInfo.getGameInfo().getIconUrl(),
                                holder.icon);
                holder.icon.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.typeLabel.setText(ResourceUtil.getString(R.string.coupon_pkg));
                holder.typeLabel.setBackgroundResource(R.drawable.msg_coupon_bg);
                holder.titleName.setText("优惠券活动");
                holder.icon.setImageResource(R.drawable.icon_discountcoupon);
                holder.icon.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.typeLabel.setText(ResourceUtil.getString(R.string.act_package_title));
                holder.typeLabel.setBackgroundResource(R.drawable.msg_parkage_bg);
                holder.titleName.setText(actInfo.getGameInfo().getGameName());
                ServiceLocator.getService(ImageLoader.class)
                        .loadGameIcon(
                                context,
                                actInfo.getGameInfo().getIconUrl(),
                                holder.icon);
                holder.icon.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 	日期格式化
     */
    public final String formatTime(String pattern, long seconds) {
        // The timestamp is in seconds, so it is scaled to milliseconds for Date. The formatter is
        // built on each call with the China locale and the default time zone, so the "same day"
        // test in onBindViewHolder follows the device's local calendar day.
        Date date = new Date(seconds * 1000);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(date);
    }

    static class ViewHolder extends BaseViewHolder {
        public View titleContainer;
        public SimpleDraweeView icon;
        public TextView titleName;
        public TextView typeLabel;
        public TextView title;
        public TextView content;

        public TextView timeSection;
        public View contentContainer;
        public View footContainer;

        /**
         * Every child view is resolved once per inflated row, so each later bind only has to set
         * values.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.msg_icon);
            titleName = itemView.findViewById(R.id.msg_title_name);
            typeLabel = itemView.findViewById(R.id.msg_type);
            title = itemView.findViewById(R.id.msg_title);
            content = itemView.findViewById(R.id.msg_content);
            timeSection = itemView.findViewById(R.id.msg_time_section);
            titleContainer = itemView.findViewById(R.id.msg_title_container);
            contentContainer = itemView.findViewById(R.id.msg_content_container);
            footContainer = itemView.findViewById(R.id.msg_foot_container);
        }
    }
}
