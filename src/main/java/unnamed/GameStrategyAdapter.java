/*
 * Fills each strategy row in a game-detail list. The owner's theme value decides between showing
 * dividers and tinting the label background. Each row gets its URL as its tag, the owner as its
 * click handler, and its label, title and formatted update time.
 */
package unnamed;

import com.fenrelor.syb.model.GInformationInfo;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.widget.roundview.RoundTextView;
import com.fenrelor.ttwj.R;

import java.util.List;

public class GameStrategyAdapter extends BaseListAdapter<GameStrategyInfo> {

    private final GameDetailInfoAdapter owner;
    private final GInformationInfo info;

    public GameStrategyAdapter(GameDetailInfoAdapter owner, int i, List text, GInformationInfo info) {
        super(i, text);
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void convert(final int position, final GameStrategyInfo meterialInfo, NestItemHolder holder) {

        // A theme value of 0 means plain styling; any other value is used directly as the label's
        // background color, and dividers are then left as they are.
        if (GameDetailInfoAdapter.getDarkTheme(owner) == 0) {
            // The divider is hidden only on the last row. The count comes from the info's material
            // list, so that list must match the one passed to this adapter.
            if (position == info.getMeterialMsgList().size() - 1) {
                holder.setVisible(R.id.divider, false);
            } else {
                holder.setVisible(R.id.divider, true);
            }
        } else {
            RoundTextView textView = (RoundTextView) holder.getView(com.fenrelor.syb.R.id.type_tip);
            textView.getDelegate().setBackgroundColor(GameDetailInfoAdapter.getDarkTheme(owner));
        }

        holder.getItemView().setPadding(0, 0, 0, 0);
        // The tag carries the material URL to the owner, which is the shared click handler for
        // every row.
        holder.getItemView().setTag(meterialInfo.getMeterialUrl());
        holder.getItemView().setOnClickListener(owner);
        holder.setText(com.fenrelor.syb.R.id.type_tip, meterialInfo.getMeterialLabel());
        holder.setText(com.fenrelor.syb.R.id.name, meterialInfo.getMeterialTittle());
        holder.setText(skin.support.R.id.time, TimeUtil.formatTime(meterialInfo.getUpdateTimeByLong()));
    }
}
