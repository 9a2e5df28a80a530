/*
 * Builds rounded tag views for a flow layout from tag strings, coloring each tag's stroke and text
 * either from a fixed color list or with one given color. Each getView call strips 【】 from a fully
 * bracketed tag, then applies color, stroke width and typeface from the adapter's flags. It also
 * sets a right and top margin. colorIndex is shared state advanced on every call, so colors follow
 * the order in which views are built, not the position. The four constructors differ in how they
 * set margins, color and the dimmed flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.widget.flowlayout.FlowLayout;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import java.util.List;

public class GameTagAdapter extends BaseTagAdapter<String> {

    /**
     * Starts at 1, so the first tag built takes TAG_COLORS[1]. After six tags the modulo wraps
     * back to the start of the list.
     */
    public int colorIndex = 1;
    public boolean useColorCycle = true;
    public boolean dimmedText = true;
    public Context context;
    public int horizontalMargin;
    public int verticalMargin;

    public static final int[] TAG_COLORS = {0xFF40A1ED, 0xFFF27258, 0xFF5B6AC5, 0xFFA257D7, 0xFFFF5800, 0xFFFF8D00};
    public int textColor;

    public GameTagAdapter(Context context, String[] data) {
        super(data);
        useColorCycle = true;
        this.context = context;
        horizontalMargin = UiUtils.dipToPx(context, 10);
        verticalMargin = UiUtils.dipToPx(context, 4);
    }

    @Override
    public View getView(FlowLayout parent, int position, String t) {
        View view = View.inflate(parent.getContext(), R.layout.item_game_new_tag, null);
        // matches needs the whole string to be bracketed, so "【新】" becomes "新" while "a【b】" is
        // kept as is.
        if (t.matches("【.*?】")) {
            t = t.replaceAll("【", "").replaceAll("】","");
        }
        RoundTextView tv = (RoundTextView) view;
        RoundViewHelper roundViewHelper = tv.getRoundViewHelper();
        if(useColorCycle) {
            int color = TAG_COLORS[colorIndex % TAG_COLORS.length];
            roundViewHelper.setStrokeColor(color);
            tv.setTextColor(color);
        }
        // Applied after the cycle color, so a non-zero textColor wins even when useColorCycle is
        // true, as with the String[] and boolean constructor.
        if (textColor != 0) {
            roundViewHelper.setStrokeColor(textColor);
            tv.setTextColor(textColor);
        }
        // When not dimmed, the stroke is set to 0.8dp and the typeface to normal. When dimmed, the
        // layout's own values stay.
        if (!dimmedText) {
            roundViewHelper.setStrokeWidthDp(0.8f);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tv.setText(t);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, verticalMargin, horizontalMargin, 0);
        tv.setLayoutParams(layoutParams);
        colorIndex++;
        return view;
    }

    public GameTagAdapter(Context context, List<String> data, int horizontalMargin,
                          @ColorRes int textColor, boolean dimmedText) {
        super(data);
        this.textColor = textColor;
        this.useColorCycle = textColor == 0;
        this.dimmedText = false;
        this.context = context;
        // Here the horizontal margin is taken as pixels, while the String[] constructor below
        // converts its value from dp.
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = UiUtils.dipToPx(context, 4);
        this.dimmedText = dimmedText;
    }

    public GameTagAdapter(Context context, String[] data, int horizontalMargin, int verticalMargin, int textColor) {
        super(data);
        this.textColor = textColor;
        this.useColorCycle = textColor == 0;
        this.dimmedText = false;
        this.context = context;
        this.horizontalMargin = UiUtils.dipToPx(context, horizontalMargin);
        // A zero verticalMargin leaves the field at 0, not the 4dp the other constructors use.
        if (verticalMargin != 0){
            this.verticalMargin = UiUtils.dipToPx(context, verticalMargin);
        }
    }

    public GameTagAdapter(Context context, String[] data, @ColorRes int textColor, boolean dimmedText) {
        super(data);
        this.textColor = textColor;
        this.useColorCycle = true;
        this.context = context;
        horizontalMargin = UiUtils.dipToPx(context, 10);
        verticalMargin = UiUtils.dipToPx(context, 4);
        this.dimmedText = dimmedText;
    }



    /**
     * Swaps in new tags; notifyDataChanged then rebuilds the tag views.
     */
    public void setData(String[] tags) {
        // A null array becomes an empty list. Otherwise the array is copied into a new list, so
        // later writes to the array are not seen.
        data = tags == null ? new java.util.ArrayList<String>() : new java.util.ArrayList<>(java.util.Arrays.asList(tags));
    }
}
