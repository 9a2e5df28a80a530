package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfo;
import com.fenrelor.syb.model.GameServiceInfoList;

/**
 * The top group of a server-opening list (at most ten installed or recommended servers): one
 * server row each, stacked; a tap opens the game through the day's secondary action.
 */
public class ServiceGroupAdapter extends BaseRecyclerAdapter<GameServiceInfoList, BaseViewHolder> {
    public final Activity activity;
    public final ServiceListProcessor dayType;

    public ServiceGroupAdapter(Activity activity, ServiceListProcessor dayType) {
        this.activity = activity;
        this.dayType = dayType;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout container = new LinearLayout(parent.getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GameServiceInfoList item) {
        LinearLayout container = (LinearLayout) holder.itemView;
        container.removeAllViews();
        if (item.getServiceInfoList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (final GameServiceInfo info : item.getServiceInfoList()) {
            View row = inflater.inflate(R.layout.item_service_info, container, false);
            GameCardBinder.bindServiceItem(activity, new BaseViewHolder(row), info);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dayType.onSecondaryAction(activity, info.getGameId(), info.getGameName());
                }
            });
            container.addView(row);
        }
    }
}
