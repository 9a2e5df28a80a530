/*
 * Drives a crossfade between two views that the banner returns from BGABanner.e and BGABanner.f.
 * ViewPager calls onPageScrolled again and again during a swipe. Each call compares the position
 * with banner.a() and sets alpha and visibility on whichever of the two views is non-null, so the
 * display follows the drag continuously.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

public class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final BGABanner banner;

    public BannerPageChangeListener(BGABanner banner) {
        this.banner = banner;
    }

    /**
     * The method has three cases. Position banner.a() - 2 blends the two views. Position
     * banner.a() - 1 shows only the view from e, fully opaque. Any other position shows only the
     * view from f, fully opaque.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Alpha follows positionOffset linearly: at offset 0.3 the view from e gets 0.3 and the
        // view from f gets 0.7.
        if (position == banner.a() - 2) {
            if (BGABanner.e(banner) != null) {
                ViewCompat.setAlpha(BGABanner.e(banner), positionOffset);
            }
            if (BGABanner.f(banner) != null) {
                ViewCompat.setAlpha(BGABanner.f(banner), 1.0f - positionOffset);
            }
            // At exactly 0.5 the test fails, so the view from f stays visible and the view from e
            // stays GONE until the offset passes 0.5.
            if (positionOffset > 0.5f) {
                if (BGABanner.e(banner) != null) {
                    BGABanner.e(banner).setVisibility(View.VISIBLE);
                }
                if (BGABanner.f(banner) != null) {
                    BGABanner.f(banner).setVisibility(View.GONE);
                }
            } else {
                if (BGABanner.e(banner) != null) {
                    BGABanner.e(banner).setVisibility(View.GONE);
                }
                if (BGABanner.f(banner) != null) {
                    BGABanner.f(banner).setVisibility(View.VISIBLE);
                }
            }
        } else if (position == banner.a() - 1) {
            if (BGABanner.f(banner) != null) {
                BGABanner.f(banner).setVisibility(View.GONE);
            }
            if (BGABanner.e(banner) != null) {
                BGABanner.e(banner).setVisibility(View.VISIBLE);
                ViewCompat.setAlpha(BGABanner.e(banner), 1.0f);
            }
        } else {
            if (BGABanner.f(banner) != null) {
                BGABanner.f(banner).setVisibility(View.VISIBLE);
                ViewCompat.setAlpha(BGABanner.f(banner), 1.0f);
            }
            if (BGABanner.e(banner) != null) {
                BGABanner.e(banner).setVisibility(View.GONE);
            }
        }
    }
}
