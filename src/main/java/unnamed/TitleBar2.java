/*
 * Title bar whose custom view is a centered RelativeLayout sized to the title bar height. The back
 * control is set as the navigation icon and is also added as a menu entry, whose icon setBackIcon
 * can change later. createView must run before addContent, since addContent adds views into the
 * layout that createView creates.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;

public class TitleBar2 extends TitleBar<RelativeLayout> {
    public MenuEntry backIcon;

    public RelativeLayout rootLayout;

    public TitleBar2(FragmentActivity act) {
        super(act);
    }

    @Override
    public void addBackButton(Context context) {
        setNavigationIcon(R.drawable.nav_icon_back);
    }

    @Override
    public void addNavItems(Context context) {
        backIcon = IconFactory.create();
        addMenuItem(backIcon);
    }

    public void setBackIcon(@DrawableRes int drawableId) {
        // Before addNavItems has run, backIcon is null and the call is ignored.
        if (null != backIcon) {
            backIcon.iconRes = drawableId;
            menuContainer.refreshItem(backIcon);
        }
    }

    @Override
    public RelativeLayout createView(Context context) {
        rootLayout = new RelativeLayout(getContext());
        int heightInPx = getDimensionPixelSize(R.dimen.title_bar_height);
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightInPx);
        //整体居中
        rootLayout.setGravity(Gravity.CENTER);
        rootLayout.setLayoutParams(lp);
        return rootLayout;
    }

    public void addContent(View contentView,RelativeLayout.LayoutParams param){
        rootLayout.addView(contentView,param);
    }
}
