/*
 * Scroller whose scrolls always last the stored duration, 2000 ms by default, whatever duration is
 * requested. installScroller writes it into a ViewPager's private mScroller field by reflection,
 * so the pager's scrolls use that duration. If reflection fails, the error is only printed.
 */
package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerScroller extends Scroller {
    public int duration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    /**设置滚动时长
     */
    public void setDuration(int duration) {
        // The new duration applies only to scrolls started afterwards.
        this.duration = duration;
    }

    /**忽略传入的时长，使用设定的时长
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void installScroller(ViewPager viewPager) {
        try {
            // The lookup depends on ViewPager's private field name; if it fails, the exception is
            // caught and the pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**使用设定的时长滚动
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
