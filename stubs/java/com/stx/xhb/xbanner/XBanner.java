// Stand-in for XBanner's com.stx.xhb.xbanner.XBanner (library not served): a banner carousel.
// setBannerData(layout, models) makes one page per model from the layout, loadImage binds each page
// through the XBannerAdapter, a tap calls the OnItemClickListener, and with auto-play on the pages
// advance every few seconds (wrapping to the first).
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public static final long AUTO_PLAY_INTERVAL = 5000L;

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private boolean autoPlayAble = true;
    private boolean playing;
    private OnItemClickListener onItemClickListener;
    private XBannerAdapter bannerAdapter;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (playing && autoPlayAble && models.size() > 1) {
                // With three models, page 2 goes to (2 + 1) % 3 = 0, a scroll back across every
                // page; XBanner with auto-play on keeps moving forward endlessly instead.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % models.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        stopAutoPlay();
        playing = true;
        postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(autoPlayTask);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        notifyPages();
    }

    /**
     * Setting data here never starts auto-play, which waits for startAutoPlay; XBanner itself
     * starts it when auto-play is on and there is more than one page.
     */
    public void setBannerData(int layoutResId, List<?> data) {
        this.layoutResId = layoutResId;
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        notifyPages();
    }

    public void setBannerData(List<?> data) {
        setBannerData(layoutResId, data);
    }

    public int getRealCount() {
        return models.size();
    }

    private void notifyPages() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Without a layout each page is an empty FrameLayout, where XBanner falls back to
                // its own image layout.
                final View page = layoutResId != 0
                        ? LayoutInflater.from(getContext()).inflate(layoutResId, container, false)
                        : new FrameLayout(getContext());
                final Object model = models.get(position);
                if (bannerAdapter != null) {
                    bannerAdapter.loadBanner(XBanner.this, model, page, position);
                }
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(XBanner.this, model, page, position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
