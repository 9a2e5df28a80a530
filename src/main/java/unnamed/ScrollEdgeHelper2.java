/*
 * Reports whether a RecyclerView is scrolled to its start or end edge. The constructor picks a
 * horizontal or vertical checker once, from the layout manager's orientation. Both checks return
 * false while scrollLocked is set.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class ScrollEdgeHelper2 implements ScrollEdgeHelper {
    public final EdgeChecker edgeChecker;
    public final RecyclerView recyclerView;
    public boolean scrollLocked = false;

    public ScrollEdgeHelper2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is covered too. The layout manager
        // must already be set, because a null manager fails the test and throws below.
        if (manager instanceof LinearLayoutManager || manager instanceof StaggeredGridLayoutManager) {
            // Orientation is read only here, so changing it on the manager later does not switch
            // the checker. The staggered case compares against the LinearLayoutManager constant,
            // which has the same value, 0.
            boolean isHorizontal = manager instanceof LinearLayoutManager
                    ? ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL
                    : ((StaggeredGridLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
            this.edgeChecker = isHorizontal ? new HorizontalEdgeChecker() : new VerticalEdgeChecker();
        } else {
            throw new IllegalArgumentException("Recycler views with custom layout managers are not supported by this adapter out of the box."
                    + "Try implementing and providing an explicit 'impl' parameter to the other c'tors, or otherwise create a custom adapter subclass of your own.");
        }
    }

    @Override
    public boolean isAtEnd() {
        // With the lock off, an empty or non-scrollable list reports true for both edges, since it
        // cannot scroll either way.
        return !this.scrollLocked && this.edgeChecker.isAtEnd();
    }

    @Override
    public boolean isAtStart() {
        return !this.scrollLocked && this.edgeChecker.isAtStart();
    }

    @Override
    public View getView() {
        return this.recyclerView;
    }

    protected interface EdgeChecker {
        boolean isAtStart();

        boolean isAtEnd();
    }

    protected class HorizontalEdgeChecker implements EdgeChecker {
        @Override
        public boolean isAtStart() {
            // Direction -1 asks about scrolling toward the start, so being unable to scroll that
            // way means the view is at the start.
            return !ScrollEdgeHelper2.this.recyclerView.canScrollHorizontally(-1);
        }

        @Override
        public boolean isAtEnd() {
            return !ScrollEdgeHelper2.this.recyclerView.canScrollHorizontally(1);
        }
    }

    protected class VerticalEdgeChecker implements EdgeChecker {
        @Override
        public boolean isAtStart() {
            return !ScrollEdgeHelper2.this.recyclerView.canScrollVertically(-1);
        }

        @Override
        public boolean isAtEnd() {
            return !ScrollEdgeHelper2.this.recyclerView.canScrollVertically(1);
        }
    }
}
