// Stand-in for the game-detail variant of FlycoTabLayout's SlidingTabLayout (library not served):
// the tab row of the game detail pages, whose tabs can show a count after their title
// ("评论 12"). a(...) sets a tab's count, e(...) clears it.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

public class GameSlidingTabLayout extends SlidingTabLayout {

    private final SparseArray<CharSequence> titles = new SparseArray<>();

    public GameSlidingTabLayout(Context context) {
        super(context);
    }

    public GameSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        titles.clear();
        super.notifyDataSetChanged();
    }

    /**
     * Shows count after the title of tab position (a count of 0 or less shows the bare title). A
     * non-zero color paints the count in that color; the tab keeps its own color otherwise.
     */
    public GameSlidingTabLayout a(int position, int count, int color) {
        TextView tab = getTitleView(position);
        if (tab == null) {
            return this;
        }
        if (titles.get(position) == null) {
            titles.put(position, tab.getText());
        }
        CharSequence title = titles.get(position);
        if (count <= 0) {
            tab.setText(title);
        } else {
            android.text.SpannableStringBuilder text = new android.text.SpannableStringBuilder(title);
            int start = text.length() + 1;
            text.append(' ').append(String.valueOf(count));
            if (color != 0) {
                text.setSpan(new android.text.style.ForegroundColorSpan(color), start, text.length(),
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tab.setText(text);
        }
        return this;
    }

    /**
     * As a(position, count, color); the count shows the same whatever the flag.
     */
    public GameSlidingTabLayout a(int position, int count, int color, boolean showZero) {
        return a(position, count, color);
    }

    /**
     * Clears the count of tab position.
     */
    public GameSlidingTabLayout e(int position) {
        return a(position, 0, 0);
    }
}
