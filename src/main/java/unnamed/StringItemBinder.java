/*
 * Builds the row's TextView in code rather than from a layout, and binds the fixed text 已结束
 * whatever the String item holds.
 */
package unnamed;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The "end" marker row of the activity lists: a section title above the activities that have
 * ended.
 */
public class StringItemBinder extends BaseRecyclerAdapter<String, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        // 15dp converted to pixels for the screen density, e.g. 45px at density 3.0; the bottom
        // gets half of it, 22px after integer division.
        int padding = UiUtils.dipToPx(parent.getContext(), 15f);
        title.setPadding(padding, padding, padding, padding / 2);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#999999"));
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(title);
    }

    /**
     * The item string is not read, so every row of this type shows the same text.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, String item) {
        ((TextView) holder.itemView).setText("已结束");
    }
}
