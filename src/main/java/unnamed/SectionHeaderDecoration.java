/*
 * Draws section headers for a list of UpComingGameItem rows; a header appears above an item whose
 * title is non-empty and differs from the previous item's title. getItemOffsets reserves that
 * space, and onDraw paints a white band, a divider and the title into it for each visible child.
 * onDrawOver paints a pinned header for the first visible item and pushes it up as the next
 * section arrives. All three use adapter layout positions as indexes into the same items list, so
 * the list must stay in step with the adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.fenrelor.syb.R;

import java.util.List;

/**
 * 分组Header ItemDecoration
 */

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    private final LayoutInflater inflater;

    /**
     * Indexed by layout position in every callback; positions outside its range get neither an
     * offset nor a header.
     */
    private List<? extends UpComingGameItem> items;

    /**
     * Band height of 26dp converted to pixels with the display metrics; at density 2.0 that is
     * 52px.
     */
    private final int headerHeight;

    /**
     * A 4dp gap below a band, which is also the height of the shadow gradient. At density 2.0 it
     * is 8px, so a header in mid-list reserves 52 + 8 = 60px.
     */
    private final int textPadding;

    private final int textSize;

    /**
     * Left x of every title, and the start offset of the divider in drawHeader.
     */
    private final int titleStartX;

    private final Paint textPaint;

    /**
     * Reused on each draw to measure the title height for vertical centring.
     */
    private final Rect textBounds;

    /**
     * Drawn under the pinned header as a shadow, textPadding tall.
     */
    private final Drawable gradientDrawable;

    /**
     * Horizontal inset on both sides of every band and of the gradient, measured with the
     * application context rather than the constructor's context.
     */
    private final int sideInset = UiUtils.dipToPx(ResourceUtil.getAppContextProvider().get(), 3);

    /**
     * @param context 上下文
     * @param items   数据源
     */
    public SectionHeaderDecoration(Context context, List<? extends UpComingGameItem> items) {
        this.context = context;
        this.items = items;
        //绘制文字画笔设置
        textPaint = new Paint();
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textBounds = new Rect();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                26, context.getResources().getDisplayMetrics());
        // The text size comes from a dimension resource and is already in pixels.
        textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_t1_2);
        //绘制文字画笔设置
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        inflater = LayoutInflater.from(context);
        textPadding = UiUtils.dipToPx(context, 4);
        titleStartX = UiUtils.dipToPx(this.context, 10);
        gradientDrawable = this.context.getResources().getDrawable(R.drawable.tint_vertical_gradient_bg);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // A position outside the list leaves outRect unchanged.
        if (position > -1 && position < items.size()) {
            //复用问题,同一种View类型可能复用之前的or之后的Header
            if (position == 0) {//第一个位置为集合的第一位置
                if (items.get(position) != null && items.get(0).getTitle() != null
                        && !items.get(0).getTitle().isEmpty()) {// 首位置标题不为空,则必有一个Header
                    outRect.set(0, headerHeight, 0, 0);
                }
            } else if (items.get(position).getTitle() == null || //Header空文字或者与之前一样的不需要Header
                    items.get(position).getTitle().equals(items.get(position - 1).getTitle())) {
                outRect.set(0, 0, 0, 0);
            } else {
                // An empty, non-null title that differs from the previous title gets no offset;
                // outRect is left as it was passed in.
                if (!items.get(position).getTitle().isEmpty()) {
                    outRect.set(0, headerHeight + textPadding, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            // Applies the same title tests as getItemOffsets, so the bands are painted into the
            // gaps that were reserved.
            if (position > -1 && position < items.size()) {
                //复用问题，同一种View类型可能复用之前的or之后的Header，每item的header可能不唯一所以每次都判断一次
                if (position == 0) {
                    if (items.get(position) != null && items.get(0).getTitle() != null
                            && !items.get(0).getTitle().isEmpty()) {
                        drawHeader(c, left, right, view, params, position);
                    }
                } else if (items.get(position).getTitle() == null ||
                        items.get(position).getTitle().equals(items.get(position - 1).getTitle())) {
                    //Header空文字或者与之前一样的不需要Header
                } else {
                    if (!items.get(position).getTitle().isEmpty()) {
                        drawHeader(c, left, right, view, params, position);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //悬浮栏,第一个可见的item若有Header  就把其画到RecyclerView上
        if (items != null && !items.isEmpty()) {
            // The list must use a LinearLayoutManager or a subclass of it, or this cast throws
            // ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            // -1 means no item is visible, so nothing is pinned.
            if (firstVisiblePos == -1) {
                return;
            }
            String title = items.get(firstVisiblePos).getTitle();
            if (title == null || title.isEmpty()) {
                return;
            }
            //绘制悬浮栏
            View child = parent.findViewHolderForLayoutPosition(firstVisiblePos).itemView;
            boolean flag = false;
            //判断Header是否有区别,有区别且Header到View Top小于 RecyclerView Top则说明Header要被遮盖了
            if (firstVisiblePos + 1 < items.size() && !title.equals(items.get(firstVisiblePos + 1).getTitle()) &&
                    child.getHeight() + child.getTop() < headerHeight + textPadding) {
                //开始复杂操作  画布移动 画完 再移动回去
                c.save();//保存
                // With headerHeight 52 and textPadding 8, a child whose bottom is at y 40 shifts
                // the canvas by 40 - 60 = -20. The pinned band then slides up as the next
                // section's header approaches; a child bottom at 60 or more causes no shift.
                flag = true;
                //画布位移   Item的Header偏移
                c.translate(0, child.getHeight() + child.getTop() - (headerHeight + textPadding));
            }
            textPaint.setColor(Color.WHITE);//Rect颜色
            c.drawRect(parent.getPaddingLeft() + sideInset, parent.getPaddingTop(),
                    parent.getRight() - parent.getPaddingRight() - sideInset, parent.getPaddingTop() + headerHeight, textPaint);
            textPaint.setColor(ResourceUtil.getColor(R.color.d_gray_1));//文字颜色
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            // The baseline is paddingTop + headerHeight - (headerHeight/2 - textHeight/2), using
            // integer division. With 52px and 20px text that is paddingTop + 52 - (26 - 10) =
            // paddingTop + 36, which centres the glyph bounds in the band.
            c.drawText(title, titleStartX, parent.getPaddingTop() + headerHeight -
                    (headerHeight / 2 - textBounds.height() / 2), textPaint);

            //设置阴影背景
            c.translate(0, parent.getPaddingTop() + headerHeight);
            // The canvas was moved to the band's bottom, so bounds starting at 0 put the
            // textPadding-tall gradient just below the header. The next translate undoes only this
            // move.
            gradientDrawable.setBounds(sideInset, 0, c.getWidth() - sideInset, textPadding);
            gradientDrawable.draw(c);
            c.translate(0, -(parent.getPaddingTop() + headerHeight));

            // Restoring undoes the push-up shift; when no shift happened nothing was saved, so
            // restore is skipped.
            if (flag) {
                c.restore();//恢复画布到之前保存的状态
            }
        }
    }

    /**
     * Paints one header in the gap above the child: a white band headerHeight + textPadding tall
     * that ends at the child's top margin, and a 0.5dp d_gray_4 divider along its bottom starting
     * titleStartX in. The title is centred in the upper headerHeight part by raising the baseline
     * by textPadding. Callers pass only positions with a non-empty title.
     */
    private void drawHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        textPaint.setColor(Color.WHITE);
        //Rect(float left, float top, float right, float bottom)
        c.drawRect(left + sideInset, child.getTop() - params.topMargin - headerHeight - textPadding,
                right - sideInset, child.getTop() - params.topMargin, textPaint);
        textPaint.setColor(ResourceUtil.getColor(R.color.d_gray_4));
        c.drawRect(left + titleStartX + sideInset, child.getTop() - params.topMargin - UiUtils.dipToPx(context,0.5f),
                right - sideInset, child.getTop() - params.topMargin, textPaint);
        textPaint.getTextBounds(items.get(position).getTitle(), 0, items.get(position).getTitle().length(), textBounds);
        textPaint.setColor(ResourceUtil.getColor(R.color.d_gray_1));
        c.drawText(items.get(position).getTitle(), titleStartX, child.getTop() - params.topMargin -
                        (headerHeight / 2 - textBounds.height() / 2) - textPadding,
                textPaint);
    }
}
