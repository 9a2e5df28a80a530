/*
 * Builds the guest prompt row in code rather than from a layout: each holder gets one centred
 * TextView, and its text and click are set at bind time. As a result every UnLogin item looks the
 * same.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.UserExtraInfo;
import com.fenrelor.syb.util.NavigationUtil;

/**
 * The guest row of "已预约": a prompt that opens login when tapped.
 */
public class UnLoginAdapter extends BaseRecyclerAdapter<UserExtraInfo.UnLogin, BaseViewHolder> {

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setTextColor(ResourceUtil.getColor(R.color.gray_333333));
        // 30 dp is converted to pixels for the screen density, for example 90 px at density 3.0,
        // and used on all four sides.
        int pad = UiUtils.dipToPx(parent.getContext(), 30);
        textView.setPadding(pad, pad, pad, pad);
        // RecyclerView.LayoutParams at full width lets the centred text sit in the middle of the
        // list, with the height wrapping the text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull UserExtraInfo.UnLogin item) {
        TextView textView = (TextView) holder.itemView;
        textView.setText("登录后查看预约的游戏");
        textView.setOnClickListener(v -> NavigationUtil.getInstance().toLogin(v.getContext()));
    }
}
