/*
 * A collapsible text view that cuts text to maxLines and ends it with "..." plus a clickable
 * expand label, or shows the full text with a clickable collapse label. setCloseText measures the
 * text with buildLayout, trims it one character at a time until the cut text, the ellipsis and the
 * label fit, and then appends the label span. setExpandText redraws the stored text with the
 * collapse label and adds a line break when the label would not fit on the last line. Both paths
 * install a PressedSpanMovementMethod, and onTouchEvent uses it to decide whether a touch is
 * consumed. Call setWidth, and setSpanColor if needed, before setting any text, because the
 * measurements and label colours depend on them.
 */
package com.fenrelor.syb.client.game.comment.clickspanview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenrelor.syb.R;

import unnamed.ClickableLinkSpan;
import unnamed.UiUtils;
import unnamed.ExpandClickListener;
import unnamed.ExpandToggleClickListener;
import unnamed.PressedSpanMovementMethod;
import unnamed.ResourceUtil;
import unnamed.SafeTextSetter;

public class CommentExpandTextView extends AppCompatTextView {
    public CharSequence text;
    public Context context;
    /**
     * A value of -1 turns off truncation in setCloseText. setMaxLines keeps this field in step
     * with the TextView's own limit.
     */
    public int maxLines = 3;
    /**
     * 收起时显示的文字
     */
    public SpannableString closeSpan = null;
    /**
     * 展开时 收起显示的文字
     */
    public SpannableString expandSpan = null;
    /**
     * 展开时文字
     */
    public String expandLabel = "  展开";
    /**
     * 收起时文字
     */
    public String collapseLabel = "  收起";
    /**
     * Gets onExpandClick on a touch-up only while no link movement method is installed, which is
     * the case when the text was not truncated.
     */
    public ExpandListener listener;

    /**
     * Non-null while a label span is shown. onTouchEvent then returns its hasPressedSpan result
     * instead of the TextView's own result.
     */
    public PressedSpanMovementMethod linkMovementMethod;
    /**
     * Zero means the label spans fall back to the comment_expand_bg colour resource.
     */
    public int spanColor;

    public CommentExpandTextView(Context context) {
        this(context, null);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray typedArray = null;
        try{
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommentExpandTextView);
            // Reads index 0 of the CommentExpandTextView styleable, defaulting to 0. Every text
            // update passes it to SafeTextSetter.
            lineStyle = typedArray.getInt(0, 0);
        }finally{
            if(typedArray != null){
                typedArray.recycle();
            }
        }
    }

    /**
     * Style value passed on each call to SafeTextSetter.setTextSafely.
     */
    public int lineStyle;

    /**
     * 屏蔽长按事件
     */
    @Override
    public boolean performLongClick() {
        // Returns false without calling super, so no long-click listener ever runs for this view.
        return false;
    }

    /**
     * 初始化 收起图标
     */
    public final void buildCloseSpan() {
        String a = expandLabel;
        closeSpan = new SpannableString(a);
        ClickableLinkSpan clickableLinkSpanA = new ClickableLinkSpan(context, new ExpandClickListener(this),
                spanColor == 0 ? ResourceUtil.getColor(R.color.comment_expand_bg) : spanColor);
        closeSpan.setSpan(clickableLinkSpanA, 0, a.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 初始化 展开|收起图标
     */
    public final void buildExpandSpan() {
        String a = collapseLabel;
        expandSpan = new SpannableString(a);
        ClickableLinkSpan clickableLinkSpanA = new ClickableLinkSpan(context, new ExpandToggleClickListener(this),
                spanColor == 0 ? ResourceUtil.getColor(R.color.comment_expand_bg) : spanColor);
        expandSpan.setSpan(clickableLinkSpanA, 0, a.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public int contentWidth;//the content width ,not include padding

    /**
     * 设置可显示宽度 左右留白也需要
     */
    public void setWidth(int l, int r) {
        // l and r are in dp and are converted to pixels before being subtracted from the screen
        // width. For example, a 1080 px screen at density 3 with l = r = 15 gives 1080 - 45 - 45 =
        // 990. The field stays 0 until this is called, which leaves buildLayout a non-positive
        // width.
        contentWidth = UiUtils.getScreenWidth(context) - UiUtils.dipToPx(context, l) - UiUtils.dipToPx(context, r);
    }

    /**
     * 设置超链接样式
     */
    public void setSpanColor(int color) {
        spanColor = color;
    }

    @Override
    public void setMaxLines(int n) {
        maxLines = n;
        super.setMaxLines(n);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When the text fits and no label span is shown, a touch-up anywhere on the view is
        // reported to the listener.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (linkMovementMethod == null && listener != null) {
                listener.onExpandClick();
            }
        }
        boolean res = super.onTouchEvent(event);

        // With a label span shown, the touch counts as handled only while a span is pressed, so
        // other touches fall through to parents.
        if (linkMovementMethod != null) {
            return linkMovementMethod.hasPressedSpan();
        }
        return res;
    }

    /**
     * @param closeText 内容 ：收起显示
     */
    public void setCloseText(CharSequence closeText) {
        buildCloseSpan();
        this.text = closeText;
        CharSequence drawText = text;
        int drawLine = maxLines;
        boolean isOllTextAdd = false;
        // A maxLines of -1 skips measuring and draws the whole text.
        if (maxLines != -1) {
            Layout layout = buildLayout(drawText);
            if (layout.getLineCount() > drawLine) {

                // Keeps everything up to the end of the last allowed line, for example the first
                // three lines when maxLines is 3 and the text lays out in five.
                CharSequence subText = text.subSequence(0, layout.getLineEnd(drawLine - 1));

                SpannableStringBuilder nb = new SpannableStringBuilder(subText);
                nb.append("...");
                nb.append(closeSpan);

                // 逐字截短，直到加上省略号和展开链接后不超过最大行数
                layout = buildLayout(nb);
                // Drops one trailing character per pass until the text, "..." and the label fit in
                // drawLine lines. If subText runs out, the loop stops with an empty prefix.
                while (layout.getLineCount() > drawLine) {
                    int tailLength = subText.length() - 1;
                    if (tailLength == -1) break;
                    subText = subText.subSequence(0, tailLength);
                    nb = new SpannableStringBuilder(subText);
                    nb.append("...");
                    nb.append(closeSpan);
                    layout = buildLayout(nb);
                }
                SpannableStringBuilder nb2 = new SpannableStringBuilder(subText);
                nb2.append("...");
                drawText = nb2;
                isOllTextAdd = true;
            } else {
                drawText = text;
            }
        }
        SafeTextSetter.instance.setTextSafely(this, drawText, lineStyle);
        if (isOllTextAdd) {
            append(closeSpan);

            // Installing the movement method makes the appended span clickable and switches
            // onTouchEvent to span-based consumption.
            PressedSpanMovementMethod linkMovementMethod = new PressedSpanMovementMethod();
            setLinkTouchMovementMethod(linkMovementMethod);
            setMovementMethod(linkMovementMethod);
        } else {
            // Clearing the field sends touch-ups to the listener again.
            setLinkTouchMovementMethod(null);
        }
    }

    /**
     * 设置收起文案时 执行的方法
     */
    public void setExpandText(CharSequence expandText) {
        if (expandSpan == null) {
            buildExpandSpan();
        }
        // Compares line counts with and without the collapse label to detect whether the label
        // would wrap onto a new line.
        Layout layout = buildLayout(expandText);
        SpannableStringBuilder nb = new SpannableStringBuilder(expandText);
        nb.append(collapseLabel);
        if (buildLayout(nb).getLineCount() > layout.getLineCount()) {
            // Draws the text stored by the last setCloseText call, not the expandText argument.
            // When the label would wrap, a line break is added so the label starts on its own
            // line.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.append("\n");
            SafeTextSetter.instance.setTextSafely(this, spannableStringBuilder, lineStyle);
        } else {
            SafeTextSetter.instance.setTextSafely(this, text, lineStyle);
        }
        append(expandSpan);

        PressedSpanMovementMethod linkMovementMethod = new PressedSpanMovementMethod();
        setLinkTouchMovementMethod(linkMovementMethod);
        setMovementMethod(linkMovementMethod);
    }

    /**
     * Measures text with the view's paint at contentWidth minus the horizontal padding, single
     * spacing and no extra leading. Both branches build the same layout.
     */
    public final Layout buildLayout(CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new StaticLayout(text, getPaint(), contentWidth - getPaddingLeft() - getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        }
        return new StaticLayout(text, getPaint(), contentWidth - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
    }

    /**
     * 点击标签 监听
     */
    public void setListenter(ExpandListener listenter) {
        this.listener = listenter;
    }

    public interface ExpandListener {
        void onExpandClick();
    }

    public void setLinkTouchMovementMethod(PressedSpanMovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
    }
}
