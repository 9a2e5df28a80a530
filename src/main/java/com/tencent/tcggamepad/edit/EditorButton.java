/*
 * Wraps one button view, picked from the type of the given model, in a container the user can drag
 * across its parent while editing a layout. layoutView turns the model's left, top, width and
 * height strings into pixels. It also records the parent size used to clamp moves, so it must run
 * before dragging gives correct bounds. onTouchEvent moves the container by the raw finger delta,
 * keeps it inside the parent, and writes the new position back into the model as a fraction of the
 * parent size. performClick is suppressed once a drag has passed a small threshold.
 */
package com.tencent.tcggamepad.edit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tcggamepad.button.model.BaseButtonModel;
import com.tencent.tcggamepad.button.model.DpadButtonModel;
import com.tencent.tcggamepad.button.model.NormalButtonModel;
import com.tencent.tcggamepad.button.model.StickButtonModel;
import com.tencent.tcggamepad.button.view.DpadButtonView;
import com.tencent.tcggamepad.button.view.IBaseButtonView;
import com.tencent.tcggamepad.button.view.NormalButtonView;
import com.tencent.tcggamepad.button.view.StickButtonView;
import com.tencent.tcggamepad.utils.EditUtil;

/**
 * The dragable and editable button view for the button group view
 * This class dynamically create one of the following:
 * {@link DpadButtonView}, {@link NormalButtonView}, {@link StickButtonView}
 * depends on the button model passed to the constructor
 */
public class EditorButton extends ViewGroup {
    public IBaseButtonView buttonView;
    public int mLastCenterX = 0;
    public int mLastCenterY = 0;
    /**
     * Used for clamping until layoutView records the real parent size.
     */
    public int parentWidth = 1920, parentHeight = 1080;
    public BaseButtonModel model;
    public boolean isMoveAction = false;
    private int mDownX = 0;
    private int mDownY = 0;
    public int minMoveActionPixel = 2;
    public boolean canMove = true;
    public EditorButton(Context context, BaseButtonModel model) {
        super(context);
        this.model = model.clone();
        if (this.model == null) {
            return;
        }
        // If the model is none of these three types, buttonView stays null and no child view is
        // added.
        if (model instanceof NormalButtonModel) {
            buttonView = new NormalButtonView(context, ((NormalButtonModel) model).normalViewModel);
        }
        if (model instanceof DpadButtonModel) {
            buttonView = new DpadButtonView(context, (DpadButtonModel) model);
        }
        if (model instanceof StickButtonModel) {
            buttonView = new StickButtonView(context, (StickButtonModel) model);
        }
        // Lets the child draw outside this container's bounds.
        this.setClipChildren(false);
        if (buttonView != null) {
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            addView((View)buttonView, layoutParams);
        }
    }

    public void layoutView(int left, int top, int widthScreen, int heightScreen) {
        if (null == this.model) {
            return;
        }
        minMoveActionPixel = EditUtil.absoluteValue(2);
        // Position comes from the model, not from the left and top arguments; width and height are
        // both scaled against widthScreen.
        int x = (int) EditUtil.absoluteFloatValue(model.left, widthScreen);
        int y = (int) EditUtil.absoluteFloatValue(model.top, heightScreen);
        int width = (int) EditUtil.absoluteFloatValue(model.width, widthScreen);
        int height = (int) EditUtil.absoluteFloatValue(model.height, widthScreen);
        parentHeight = heightScreen;
        parentWidth = widthScreen;
        this.layout(x, y, x + width, y + height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        buttonView.layoutView(0, 0, getWidth(), getHeight());
    }

    @Override
    public boolean performClick() {
        // A gesture that moved at least minMoveActionPixel from its down point counts as a drag,
        // so it is not reported as a click.
        if (isMoveAction) {
            return false;
        }
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because the view itself moves during a drag, which
            // would shift view-local coordinates under the finger.
            mLastCenterX = (int) event.getRawX();
            mLastCenterY = (int) event.getRawY();
            mDownX = mLastCenterX;
            mDownY = mLastCenterY;
            isMoveAction = false;
        }

        if (canMove && event.getAction() == MotionEvent.ACTION_MOVE) {
            int centerX = (int) event.getRawX();
            int centerY = (int) event.getRawY();
            int newLeft = getLeft() + (centerX - mLastCenterX);
            int newTop = getTop() + (centerY - mLastCenterY);

            // Clamps into the parent, applying max last, so a button wider than the parent ends up
            // at 0. Example: parentWidth 1920, width 200, newLeft 1800 becomes min(1800, 1720) =
            // 1720.
            newLeft = Math.min(newLeft, parentWidth - getWidth());
            newTop = Math.min(newTop, parentHeight - getHeight());
            newLeft = Math.max(newLeft, 0);
            newTop = Math.max(newTop, 0);
            // When clamping leaves the position unchanged, the last point is not updated, so a
            // finger that went past an edge must come back that far before the button moves again.
            if (newLeft == getLeft() && newTop == getTop()) {
                return super.onTouchEvent(event);
            }
            if (Math.abs(centerX - mDownX) >= minMoveActionPixel
                    || Math.abs(centerY - mDownY) >= minMoveActionPixel) {
                isMoveAction = true;
            }
            layout(newLeft, newTop, newLeft + getWidth(), newTop + getHeight());

            mLastCenterX = centerX;
            mLastCenterY = centerY;
            // Stored as fractions of the parent; for example, newLeft 960 of 1920 passes 0.5 to
            // pixelPercentString.
            model.left = EditUtil.pixelPercentString((float)newLeft/parentWidth);
            model.top = EditUtil.pixelPercentString((float)newTop/parentHeight);
        }
        return super.onTouchEvent(event);
    }

}
