/*
 * Shows each string item as a slim gray section header, with the TextView built in code and no
 * layout file.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrelor.syb.R;

public class TextHeaderAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull String s) {
        // The holder's item view is the TextView made in onCreateViewHolder, so this cast holds
        // only for holders created by this adapter.
        TextView textView = (TextView) holder.itemView;
        textView.setText(s);
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setBackgroundColor(ResourceUtil.getColor(R.color.d_gray_6));
        textView.setTextColor(ResourceUtil.getColor(R.color.gray_333333));
        // Size 11 is in sp, the default unit of setTextSize.
        textView.setTextSize(11);

        textView.setPadding(UiUtils.dipToPx(parent.getContext(), 15), 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Full width and a fixed 20 dp height; the 1 dp negative top margin pulls the header up so
        // it overlaps the bottom edge of the item above.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dipToPx(parent.getContext(), 20));
        layoutParams.topMargin = -UiUtils.dipToPx(parent.getContext(), 1);
        textView.setLayoutParams(layoutParams);

        return new BaseViewHolder(textView);
    }
}
