/*
 * Base activity for a collapsing app bar layout. setContentView finds the app bar, toolbar,
 * collapsing layout, scroll container and bottom layout, inflates the subclass's scroll content
 * into the container, then runs initAppBar and initBottomView. initAppBar may show a divider, may
 * clear the collapsing scrim, registers an offset listener built from this activity, and grows the
 * toolbar by the status bar height. setToolbarAlpha maps the scroll offset to a white toolbar
 * background whose opacity rises from zero at rest to full at the scroll range.
 */
package com.fenrelor.syb.app.toolbar.activity;

import android.graphics.Color;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;

import unnamed.OffsetChangedListener;

public abstract class CoordinatorToolbarActivity extends BaseActivity {
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbar;
    public FrameLayout scrollViewContainer;
    public RelativeLayout bottomLayout;
    public int scrollOffset;

    @LayoutRes
    public abstract int getScrollViewLayoutResId();
    public boolean shouldShowToolbarDivider() {return false;}
    public boolean shouldChangeToolbarBg() {return false;}

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coordinator_layout;
    }

    @Override
    public void setContentView() {
        super.setContentView();
        // The fields must be assigned before initAppBar runs, since initAppBar reads the
        // collapsingToolbar and toolbar fields rather than only its argument.
        appBarLayout = (AppBarLayout) findViewById(com.fenrelor.ttwj.R.id.app_bar);
        scrollViewContainer = (FrameLayout) findViewById(R.id.scroll_view_container);
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_tool_bar);
        // the back button's word taps as the button
        findViewById(R.id.nav_back_word).setOnClickListener(v -> findViewById(R.id.nav_back).performClick());
        View.inflate(this,getScrollViewLayoutResId(),scrollViewContainer);
        initAppBar(appBarLayout);
        initBottomView(bottomLayout);
    }

    @CallSuper
    public void initAppBar(AppBarLayout appBarLayout) {
        if(shouldShowToolbarDivider()) {
            View divider = appBarLayout.findViewById(R.id.title_bar_divider);
            if(divider != null)
                divider.setVisibility(View.VISIBLE);
        }
        if(shouldChangeToolbarBg()) {
            // A transparent scrim keeps the collapsed bar from filling with a solid color.
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.transparent));
        }
        this.appBarLayout.addOnOffsetChangedListener(new OffsetChangedListener(this));

        int statusHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // 将状态栏高度加到toolbar的高度和顶部内边距上
        if (toolbar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) toolbar.getLayoutParams()).height += statusHeight;
            // Adding the status bar height to both the height and the top padding lets the toolbar
            // reach under the status bar while its contents start below it.
            toolbar.setPadding(0, statusHeight,0,0);
            toolbar.requestLayout();
        }

    }

    @CallSuper
    public void initBottomView(RelativeLayout bottomLayouot) {

    }

    public void onAppBarStateChanged(AppBarLayout appBarLayout,int state,int offset) {

    }

    public void onOffsetChanged(AppBarLayout appBarLayout,int verticalOffset) {

    }

    public void setToolbarAlpha(float alpha){
        // Alpha is scaled to 0-255 and truncated over opaque white; for example 0.25 gives 63.
        toolbar.setBackgroundColor(Color.argb((int) (255F * alpha), 255, 255, 255));
    }


    /**
     *
     * @param verticalOffset appbar 滑动位置偏移量
     * @param scrollRange appbar 内容可滚动最大距离偏移量
     */
    public void setToolbarAlpha(int verticalOffset,int scrollRange){
        // A zero offset means fully expanded and gives a transparent toolbar. Otherwise the
        // offset's magnitude over the scroll range sets the alpha: offset -50 with range 200 gives
        // 0.25. Any magnitude at or past the range, including any nonzero offset when the range is
        // 0, gives 1.
        if (verticalOffset == 0){
            setToolbarAlpha(0.f);
        }else {
            if (Math.abs(verticalOffset) >= scrollRange){
                setToolbarAlpha(1.f);
            }else {
                float alpha = (float)Math.abs(verticalOffset) / (float)(scrollRange);
                if (alpha <= 1.f) {
                    setToolbarAlpha(alpha);
                }
            }
        }
    }
}
