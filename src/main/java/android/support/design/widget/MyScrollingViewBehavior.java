/*
 * Wraps the app bar scrolling-content behavior with tracing: each override passes its arguments
 * unchanged to AppBarLayout.ScrollingViewBehavior and returns what the parent returns, so
 * scrolling and layout work as in the parent. Each override also passes a message tagged "BMBMBM"
 * to Logger.log, naming the views involved by simple class name. Methods that return a boolean
 * call the parent first so the message can include the result; void methods log first, before the
 * parent handles the scroll.
 */
package android.support.design.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Logger;

public class MyScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * No-argument constructor for attaching the behavior from code.
     */
    public MyScrollingViewBehavior() {
        super();
    }

    /**
     * The (Context, AttributeSet) signature is the one CoordinatorLayout looks for when a behavior
     * is named in layout XML, so removing it would break XML use.
     */
    public MyScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        boolean result = super.onDependentViewChanged(parent, child, dependency);
        // Logged after the parent call because the message carries its result, which is written as
        // "true" or "false".
        Logger.log("BMBMBM", "onDependentViewChanged child = %s, dependency = %s, %s", new Object[]{child.getClass().getSimpleName(), dependency.getClass().getSimpleName(), result ? "true" : "false"});
        return result;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        boolean result = super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        Logger.log("BMBMBM", "onNestedPreFling child = %s, target = %s, %s", new Object[]{child.getClass().getSimpleName(), target.getClass().getSimpleName(), result ? "true" : "false"});
        return result;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Logged before the parent runs, so the consumed array has not yet been filled; dx and dy
        // are not included in the message.
        Logger.log("BMBMBM", "onNestedPreScroll child = %s, target = %s", new Object[]{child.getClass().getSimpleName(), target.getClass().getSimpleName()});
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Logger.log("BMBMBM", "onNestedScroll__ child = %s, target = %s", new Object[]{child.getClass().getSimpleName(), target.getClass().getSimpleName()});
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // The underscores added to some messages keep the callbacks easy to tell apart when
        // reading output under the shared tag.
        Logger.log("BMBMBM", "___onNestedScrollAccepted child = %s, target = %s", new Object[]{child.getClass().getSimpleName(), target.getClass().getSimpleName()});
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        boolean result = super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
        // The logged result is the parent's answer to whether this behavior accepts the nested
        // scroll.
        Logger.log("BMBMBM", "_onStartNestedScroll child = %s, target = %s, %s ", new Object[]{child.getClass().getSimpleName(), target.getClass().getSimpleName(), result ? "true" : "false"});
        return result;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        // Logged before the parent's stop handling runs.
        Logger.log("BMBMBM", "onStopNestedScroll________ child = %s, target = %s", new Object[]{child.getClass().getSimpleName(), target.getClass().getSimpleName()});
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }
}
