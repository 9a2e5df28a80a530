/*
 * Binds followed-game messages to list rows. Each row shows a game icon, name, message text and
 * two time labels. It also has three click targets, each given a listener built from this adapter
 * and the row's message. Items are cast to FocusGameMsgInfo, and rows whose message has no game
 * info are not filled in. Message times are Unix seconds held as strings. formatTime turns them
 * into text with the China locale. The bottom view is shown only on the last row.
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
import com.fenrelor.syb.model.FocusGameMsgInfo;
import com.fenrelor.syb.model.FocusMsgInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FocusMsgAdapter extends BaseRecyclerAdapter<FocusMsgInfo, FocusMsgAdapter.FocusMsgViewHolder> {

    public Context context;

    public FocusMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull FocusMsgViewHolder holder, @NonNull FocusMsgInfo info) {
        // Every item must really be a FocusGameMsgInfo, or this cast throws ClassCastException.
        FocusGameMsgInfo messageInfo = (FocusGameMsgInfo) info;
        if (messageInfo.getGameInfo() == null) {
            // Returning here sets nothing on the row, including text and click listeners, so the
            // views keep whatever was set on them before.
            return;
        }
        ServiceLocator.get(ImageLoader.class).loadGameIcon(context, messageInfo.getGameInfo().getIconUrl(), holder.getIcon());
        holder.getGameName().setText(messageInfo.getGameInfo().getGameName());
        holder.getContent().setText(info.getContent());

        // The position comes from the base adapter and is compared with the item count minus one.
        // For example, with 8 items only position 7 shows the bottom view.
        if (getPosition(holder) == getAdapter().getItemCount() - 1) {
            holder.getBottomView().setVisibility(View.VISIBLE);
        } else {
            holder.getBottomView().setVisibility(View.GONE);
        }

        String time;
        // Current millis are divided by 1000 because formatTime expects seconds. A same-day
        // message shows "14:05", while an older one shows "3月7日 14:05". A non-numeric time string
        // throws NumberFormatException.
        if (formatTime("yyyy-MM-dd", System.currentTimeMillis() / 1000L).equals(formatTime("yyyy-MM-dd", Long.parseLong(info.getTime())))) {
            time = formatTime("HH:mm", Long.parseLong(info.getTime()));
        } else {
            time = formatTime("M月d日 HH:mm", Long.parseLong(info.getTime()));
        }
        holder.getSectionTime().setText(time);
        // The second label always shows month and day only, for example "3-7".
        holder.getTime().setText(formatTime("M-d", Long.parseLong(info.getTime())));

        // New listener objects are made on every bind, so each one holds the message currently
        // shown in this row.
        holder.getDetailButton().setOnClickListener(new FocusDetailClickListener(this, info));

        holder.getGameInfoContainer().setOnClickListener(new FocusGameInfoClickListener(this, info));

        holder.getDownloadButton().setOnClickListener(new FocusGameClickListener(this, info));
    }

    @NonNull
    @Override
    public FocusMsgViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_focus_game, parent, false);
        return new FocusMsgViewHolder(view);
    }

    /**
     * The timestamp is in seconds and multiplied by 1000 for Date. A new SimpleDateFormat is built
     * per call and uses the device's default time zone; Locale.CHINA affects only how text such as
     * month names is rendered.
     */
    public final String formatTime(String partten, long timestamp) {
        Date date = new Date(timestamp * 1000L);
        SimpleDateFormat format = new SimpleDateFormat(partten, Locale.CHINA);
        return format.format(date);
    }

    /**
     * Looks up all child views once, when the row is created. The ids come from two different R
     * classes, so both layouts' ids must stay in item_focus_game.
     */
    static class FocusMsgViewHolder extends BaseViewHolder {
        public SimpleDraweeView icon;

        public TextView gameName;

        public TextView content;

        public TextView sectionTime;

        public TextView time;

        public View gameInfoContainer;

        public View detailButton;

        public View downloadButton;

        public View bottomView;

        public FocusMsgViewHolder(View itemView) {
            super(itemView);
            icon = (SimpleDraweeView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_icon);
            gameName = (TextView) itemView.findViewById(com.fenrelor.ttwj.R.id.game_name);
            sectionTime = (TextView) itemView.findViewById(R.id.msg_time_section);
            time = (TextView) itemView.findViewById(R.id.message_time);
            content = (TextView) itemView.findViewById(R.id.message_content);
            bottomView = itemView.findViewById(R.id.bottom_view);
            gameInfoContainer = itemView.findViewById(R.id.game_info_container);
            detailButton = itemView.findViewById(R.id.game_detail_btn);
            downloadButton = itemView.findViewById(R.id.download_game_btn);
        }

        public TextView getContent() {
            return content;
        }

        public TextView getGameName() {
            return gameName;
        }

        public TextView getSectionTime() {
            return sectionTime;
        }

        public TextView getTime() {
            return time;
        }

        public SimpleDraweeView getIcon() {
            return icon;
        }

        public View getDetailButton() {
            return detailButton;
        }

        public View getGameInfoContainer() {
            return gameInfoContainer;
        }

        public View getDownloadButton() {
            return downloadButton;
        }

        public View getBottomView() {
            return bottomView;
        }
    }

}
