/*
 * Binds game strategy rows on the game detail screen. Each row shows a label, a title and a
 * formatted update time. Its URL is the item view tag, and taps go to the detail adapter as click
 * listener. Divider and label styling depend on the detail adapter's dark theme value.
 */
package unnamed;

import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.widget.roundview.RoundTextView;
import com.fenrelor.ttwj.R;

import java.util.List;

public class GameStrategyListAdapter extends BaseListAdapter<GameStrategyInfo> {
    public final GameDetailInfoAdapter listener;
    public final GInformationInfo info;


    public GameStrategyListAdapter(GameDetailInfoAdapter listener, int layoutId, List<GameStrategyInfo> data, GInformationInfo info) {
        super(layoutId, data);
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void convert(final int position, final GameStrategyInfo item, NestItemHolder holder) {
        // A value of 0 selects the default look. Any other value is used directly as the label's
        // background color resource, and divider visibility is then left as it was.
        if (GameDetailInfoAdapter.getDarkTheme(listener) == 0) {
            // The last index of info's notice list decides which row hides its divider; with 3
            // notices, position 2 hides it.
            if (position == info.getMeterialNoticeList().size() - 1) {
                holder.setVisible(R.id.divider, false);
            } else {
                holder.setVisible(R.id.divider, true);
            }
        } else {
            RoundTextView textView = (RoundTextView) holder.getView(com.fenrelor.syb.R.id.type_tip);
            textView.getDelegate().setBackgroundColorRes(GameDetailInfoAdapter.getDarkTheme(listener));
        }

        // Clears the item view's default padding.
        holder.getItemView().setPadding(0, 0, 0, 0);//去掉默认padding值
        holder.getItemView().setTag(item.getMeterialUrl());
        holder.getItemView().setOnClickListener(listener);
        holder.setText(com.fenrelor.syb.R.id.type_tip, item.getMeterialLabel());
        holder.setText(com.fenrelor.syb.R.id.name, item.getMeterialTittle());
        // updateTime must be a numeric string; otherwise Long.parseLong throws
        // NumberFormatException.
        holder.setText(skin.support.R.id.time, TimeUtil.formatTime(Long.parseLong(item.getUpdateTime())));
    }
}
