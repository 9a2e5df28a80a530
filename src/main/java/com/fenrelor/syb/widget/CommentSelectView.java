/*
 * A toggle between a default and a latest comment ordering, shown as a highlight label that slides
 * over two fixed labels. onFinishInflate looks up the three labels from the inflated layout and
 * makes this view their click handler. Tapping either fixed label flips commentType between 1 and
 * the default 2 and reports the new value to the listener. applySelectionStyle sets the state from
 * outside without notifying the listener, and it can also recolor the highlight.
 */
package com.fenrelor.syb.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrelor.syb.R;

import unnamed.ResourceUtil;
import unnamed.UiUtils;

public class CommentSelectView extends RelativeLayout implements View.OnClickListener{

    public TextView defaultTextView;
    public TextView newTextView;
    /**
     * The sliding highlight label; its text and horizontal offset show the current type.
     */
    public TextView currentTextView;
    /**
     * Holds 1 for latest or COMMENT_TYPE_DEFAULT (2) for default; both applySelectionStyle and
     * onClick read it to decide what to change.
     */
    public int commentType = COMMENT_TYPE_DEFAULT;
    public CommentTypeChangeListener typeChangeListener;

    private static final int COMMENT_TYPE_DEFAULT = 2;

    public CommentSelectView(Context context) {
        this(context, null);
    }

    /**
     * Inflates with this view as root so the child labels exist when onFinishInflate looks them
     * up; the one-argument constructor reaches here too.
     */
    public CommentSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.comment_type_view_layout, this, true);
    }

    public CommentSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.comment_type_view_layout, this, true);
    }

    public interface CommentTypeChangeListener {

        void onCommentTypeChanged(int commentType);

    }
    
    /**
     * Moves the highlight to match type without calling the listener, and any type other than 1
     * counts as default. Nothing moves when type already equals commentType. A nonzero color still
     * replaces the highlight background with a rounded fill of that color (11dp corners) and sets
     * white text, while 0 keeps the current look.
     */
    public void applySelectionStyle(int type, Context context, int color) {
        if (type != commentType) {
            if (type == 1) {
                commentType = 1;
                currentTextView.setText("最新");
                // Slides the highlight 37dp to the right, onto the second label, over 100 ms.
                ObjectAnimator.ofFloat(currentTextView, "translationX", 0, UiUtils.dipToPx(context, 37))
                        .setDuration(100)
                        .start();
            }else {
                commentType = COMMENT_TYPE_DEFAULT;
                currentTextView.setText("默认");
                // Animating from 0 to 0 puts translationX back at 0, returning the highlight to
                // the first label.
                ObjectAnimator.ofFloat(currentTextView, "translationX", 0, 0)
                        .setDuration(100)
                        .start();
            }
        }
        if (color != 0) {
            currentTextView.setBackground(null);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(UiUtils.dipToPx(context, 11));
            currentTextView.setTextColor(ResourceUtil.getColor(R.color.white));
            currentTextView.setBackground(drawable);
        }
    }

    public void setCommentTypeChangeLisenter(CommentTypeChangeListener typeChangeListener) {
        this.typeChangeListener = typeChangeListener;
    }

    @Override
    public void onClick(View v) {
        // Both fixed labels share one branch, so a tap on either flips the type rather than
        // selecting the tapped one. With no listener set, taps change nothing at all.
        switch (v.getId()) {
            case R.id.tv_new :
            case R.id.tv_default :
                if (typeChangeListener != null) {
                    if (commentType == COMMENT_TYPE_DEFAULT) {
                        commentType = 1;
                        currentTextView.setText("最新");
                        ObjectAnimator.ofFloat(currentTextView, "translationX", 0, UiUtils.dipToPx(v.getContext(),37))
                            .setDuration(100)
                            .start();
                    }else {
                        commentType = COMMENT_TYPE_DEFAULT;
                        currentTextView.setText("默认");
                        ObjectAnimator.ofFloat(currentTextView, "translationX", 0, 0)
                                .setDuration(100)
                                .start();
                    }
                    typeChangeListener.onCommentTypeChanged(commentType);
                }
                break;
            // The highlight has this view as its click listener too, but tapping it has no effect.
            case R.id.tv_current :
                break;
            default:break;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the constructor's inflate, so the child ids resolve here; the fields stay
        // null until then, and applySelectionStyle needs currentTextView to be set.
        defaultTextView = (TextView) findViewById(R.id.tv_default);
        newTextView = (TextView) findViewById(R.id.tv_new);
        currentTextView = (TextView) findViewById(R.id.tv_current);

        defaultTextView.setOnClickListener(this);
        newTextView.setOnClickListener(this);
        currentTextView.setOnClickListener(this);
    }
}
