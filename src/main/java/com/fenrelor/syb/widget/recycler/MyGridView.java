/*
 * A GridView that measures itself tall enough to lay out every row, and that can draw divider
 * lines between its cells in a color resource set through setDividerColor.
 */
package com.fenrelor.syb.widget.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {
    /**
     * A color resource id; 0, the default, turns divider drawing off.
     */
    public int dividerColor;

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerColor == 0) return;

        View firstView = getChildAt(0);
        if (firstView == null) return;
        // The column count is the grid width divided by the first cell's width; for example, 1080
        // / 360 gives 3.
        int column = getWidth() / firstView.getWidth();
        int childCount = getChildCount();

        Paint dividerPaint = new Paint();
        // A stroke paint with its default width draws one-pixel hairlines.
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(getContext().getResources().getColor(dividerColor));
        for (int index = 0; index < childCount; ) {
            View child = getChildAt(index);
            // index is incremented in this test, so it is the 1-based count of the current child.
            // With 7 children and 3 columns the cutoff is 7 - 1 = 6: children 3 and 6 close a row
            // and get only a bottom line, child 7 is in the short last row and gets only a right
            // line, and children 1, 2, 4 and 5 get both. When the count divides evenly, no index
            // passes the cutoff and the last row keeps its bottom lines.
            if (++index % column == 0) {
                // 最右侧
                // 横线
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), dividerPaint);
            } else if (index > childCount - (childCount % column)) {
                // 最底部
                // 竖线
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), dividerPaint);
            } else {
                // 其他
                // 竖线
                canvas.drawLine(child.getRight(), child.getTop(), child.getRight(), child.getBottom(), dividerPaint);
                // 横线
                canvas.drawLine(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom(), dividerPaint);
            }
        }
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in MeasureSpec's size bits. Paired with AT_MOST, it lets
        // GridView measure all its rows, so inside a scrolling parent every item shows at full
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
