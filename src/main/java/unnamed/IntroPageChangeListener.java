/*
 * Drives the intro pager. It slides the indicator view in step with scrolling, shows the
 * enter-home button only on the last page, and opens home when the pager comes to rest on the last
 * page without settling. The settling flag links the scroll-state callbacks: it is cleared when a
 * drag starts and set when the pager starts settling.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenrelor.syb.client.home.IntroActivity;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Starts false; it is read only when the pager becomes idle.
     */
    public boolean settling;
    public final IntroActivity activity;
    /**
     * Pixel distance the indicator moves for each page.
     */
    public final int marginStep;

    public IntroPageChangeListener(IntroActivity activity, int marginStep) {
        this.activity = activity;
        this.marginStep = marginStep;
    }

    /**
     * Reaching idle on the last page without settling means the user pulled past the end, which
     * opens home.
     */
    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // The index of the last page is adapter count minus one, so with 4 pages home
                // opens only when idle on index 3 and settling is false.
                if (this.activity.itemPager.getCurrentItem() == this.activity.itemPager.getAdapter().getCount() - 1 && !this.settling) {
                    this.activity.toHome();
                    return;
                }
                return;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // A new drag clears the flag, so a drag that ends without a settle phase leaves it
                // false.
                this.settling = false;
                return;
            case ViewPager.SCROLL_STATE_SETTLING:
                this.settling = true;
                return;
            default:
                return;
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.indicatorView.getLayoutParams();
        // The margin follows the page position plus the fraction scrolled: with marginStep 40,
        // position 1 and offset 0.5 it is 40 + 20 = 60.
        layoutParams.leftMargin = (int) (((float) (this.marginStep * position)) + (((float) this.marginStep) * positionOffset));
        this.activity.indicatorView.setLayoutParams(layoutParams);
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        if (position == this.activity.itemPager.getAdapter().getCount() - 1) {
            this.activity.enterHomeButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.enterHomeButton.setVisibility(View.GONE);
        }
    }
}
