/*
 * Keeps the scrolling content's bottom padding equal to the height of the view tagged
 * "bottom_layout", so that content is not hidden behind that view. The view is looked up in
 * layoutDependsOn, and its last seen height is kept in public fields. onLayoutChild reads the
 * height again after each layout and resets the padding whenever it has changed.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingViewPaddingBottomBehavior extends AppBarLayout.ScrollingViewBehavior
{

    /**
     * Last height applied as padding; it stays 0 until the tagged view has a measured height.
     */
    public int mBottomLayoutHeight;
    public View mBottomLayout;

    public ScrollingViewPaddingBottomBehavior()
    {
        super();
    }

    public ScrollingViewPaddingBottomBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        boolean isDependent = super.layoutDependsOn(parent, child, dependency);
        if (isDependent)
        {
            // Pad the scrolling child by the height of the view tagged "bottom_layout"
            mBottomLayout = parent.findViewWithTag("bottom_layout");
            if (mBottomLayout != null)
            {
                mBottomLayoutHeight = mBottomLayout.getHeight();
                // A zero height usually means the view is not measured yet, so padding is skipped
                // here and left to onLayoutChild. setPadding also sets the left, top and right
                // padding to 0.
                if(mBottomLayoutHeight != 0)
                {
                    child.setPadding(0, 0, 0, mBottomLayoutHeight);
                }
            }
        }
        return isDependent;
    }


    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        boolean onLayoutChild = super.onLayoutChild(parent, child, layoutDirection);
        if(mBottomLayout != null)
        {
            // Example: if the first pass found a height of 0 and the view is now 120, the padding
            // becomes 120. A drop back to 0 also differs, so it clears the padding.
            if (mBottomLayoutHeight != mBottomLayout.getHeight())
            {
                mBottomLayoutHeight = mBottomLayout.getHeight();
                child.setPadding(0, 0, 0, mBottomLayoutHeight);
            }
        }
        return onLayoutChild;
    }
}
