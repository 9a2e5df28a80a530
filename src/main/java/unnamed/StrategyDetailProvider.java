/*
 * Inflates one of two row layouts, picked by mode, and binds each GameStrategyInfo's label, title
 * and formatted update time into it. The row is wired to open the info's URL in the in-app web
 * view through NavigationUtil.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameStrategyInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * Rows of a game's full notice or guide list (in the list dialog): label, title and update time;
 * a tap opens the page. A mode of 1 uses the dark row.
 */
public class StrategyDetailProvider extends BaseRecyclerAdapter<GameStrategyInfo, BaseViewHolder> {

    public final Activity activity;
    /**
     * Only the value 1 picks the dark layout; any other value, 0 included, gets the light one.
     */
    public final int mode;
    public final int darkTheme;

    public StrategyDetailProvider(Activity activity, int mode, int darkTheme) {
        this.activity = activity;
        this.mode = mode;
        this.darkTheme = darkTheme;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new BaseViewHolder(inflater.inflate(mode == 1 ? R.layout.game_detail_all_announce_dark
                : R.layout.game_detail_all_announce, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull final GameStrategyInfo info) {
        holder.setText(R.id.type_tip, info.getMeterialLabel());
        holder.setText(R.id.name, info.getMeterialTittle());
        // getUpdateTimeByLong gives the time as a long, which TimeUtil.formatUpdateTime turns into
        // the shown text.
        holder.setText(R.id.time, TimeUtil.formatUpdateTime(info.getUpdateTimeByLong()));
        // A new listener is set on every bind and captures this row's info, so a recycled holder
        // opens its current item's URL.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtil.getInstance().toWebView(activity, info.getMeterialUrl());
            }
        });
    }
}
