/*
 * Title bar whose title view is a sliding tab strip, with a back icon for navigation.
 * createTitleView inflates the strip and styles its indicator, text and padding. It then sizes the
 * strip to wrap its content at the title bar height. bindViewPager links the stored title view to
 * a ViewPager, so the tabs follow its pages.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenrelor.syb.R;

public class TabToolbarTitle extends TitleBar<SlidingTabLayout> {

    public TabToolbarTitle(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void initNavigation(Context context) {
        setNavigationIcon(R.drawable.nav_icon_back);
    }

    @Override
    public SlidingTabLayout createTitleView(Context context) {
        // Inflated without a parent, so the layout params are set here: wrap-content width
        // and the title bar height.
        SlidingTabLayout tabLayout = (SlidingTabLayout) LayoutInflater.from(context).inflate(R.layout.tool_bar_tab_title, null);
        int barHeight = getDimensionPixelSize(R.dimen.title_bar_height);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, barHeight);
        setupTabLayout(context,tabLayout);
        tabLayout.setLayoutParams(layoutParams);
        return tabLayout;
    }

    public void setupTabLayout(Context context,SlidingTabLayout tabLayout){
        // The indicator sits at the bottom, is 5 high and spans each tab's title text.
        tabLayout.setIndicatorHeight(5);
        tabLayout.setIndicatorGravity(Gravity.BOTTOM);
        tabLayout.setIndicatorWidthEqualTitle(true);
        tabLayout.setIndicatorColor(ResourceUtil.getColor(R.color.app_style_color));

        // set text
        tabLayout.setTextBold(1);
        // Only the unselected text colour is set here; selected tabs also grow from size 16 to 17.
        tabLayout.setTextUnselectColor(ResourceUtil.getColor(R.color.d_gray_2));
        tabLayout.setTextsize(16);
        tabLayout.setTextsizeSelected(17);

        tabLayout.setTabPadding(18);
        // Only the bottom margin is non-zero, lifting the indicator 14 from the bottom edge.
        tabLayout.setIndicatorMargin(0,0,0,14);
    }

    public void bindViewPager(ViewPager viewPager) {
        this.titleView.setViewPager(viewPager);
    }
}
