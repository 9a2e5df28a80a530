/*
 * A full-screen popup that walks the user through install prompts with a swipeable pager of tip
 * images. The constructor inflates the layout and configures the window, then builds the image
 * views before wiring the pager, the hint text and three click targets; that order matters because
 * the pager adapter reads tipViews. Each listener receives the popup itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.App;

import java.util.ArrayList;
import java.util.List;

public class DownloadTipsPopup extends PopupWindow {
    /**
     * 上下文对象
     */
    public Context context;
    /**
     * 提示文字
     */
    public TextView hintText;
    /**
     * 视图主要的容器
     */
    public ViewPager pager;
    /**
     * 图片id数组
     */
    public int tipImages[];
    /**
     * 图片视图数组
     */
    public List<ImageView> tipViews;
    /**
     * 自定义PopupWindow的View
     */
    public View contentView;
    /**
     * 布局加载器
     */
    public LayoutInflater inflater;


    public DownloadTipsPopup(Context context) {
        super(context);
        this.context = context;
        // Inflates through the application context from App, while the image views below are built
        // with the given context.
        inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.download_tips_pupopwindow, null);
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A non-null background, here a transparent ColorDrawable, is what lets a PopupWindow
        // react to outside touches on older Android versions.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);//点击外部会消失
        setTouchable(true); // 设置popupwindow内容区域可点击
        /**
         * 初始化视图
         */
        initTipViews();
        /**
         * 初始化控件样式等
         */
        initViews();
    }


    /**
     * 首先创建一个tips 图片视图的视图数组,引导下载的时候显示哪里的 图片
     */
    public void initTipViews() {
        // One page per drawable, so adding an entry here adds a page without touching the adapter.
        tipImages = new int[]{R.drawable.download_tip1, R.drawable.download_tip2};
        tipViews = new ArrayList<ImageView>();
        ImageView imagetip;
        for (int i = 0; i < tipImages.length; i++) {
            imagetip = new ImageView(context);
            imagetip.setBackgroundResource(tipImages[i]);
            tipViews.add(imagetip);
        }
    }


    /**
     * 用pageadapter 来显示视图
     */
    public void initViews() {
        ((TextView) contentView.findViewById(R.id.tv_hint1)).setTextColor(Color.parseColor("#000000"));
        ((TextView) contentView.findViewById(R.id.tv_hint2)).setTextColor(Color.parseColor("#ffffff"));

        // The first hint starts in the selected style and the second in the unselected one,
        // matching page 0 set below.
        contentView.findViewById(R.id.tv_hint1).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.text_hint_select_bg));
        contentView.findViewById(R.id.tv_hint2).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.text_hint_unselect_bg));
        pager = (ViewPager) contentView.findViewById(R.id.viewpager);
        hintText = (TextView) contentView.findViewById(R.id.tv_hint);
        hintText.setText("1.若安装前出现提示框,按以下方式解决");
        pager.setAdapter(new TipPagerAdapter());
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new PageChangeListener(this));
        contentView.findViewById(R.id.download_confirm).setOnClickListener(new ButtonClickListener(this));
        contentView.findViewById(R.id.check_hint_box).setOnClickListener(new CheckHintClickListener(this));
        contentView.findViewById(R.id.exit_hint).setOnClickListener(new ExitHintClickListener(this));
    }

    class TipPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets it be added again later; an ImageView still attached to a
            // parent would throw on addView.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return tipViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The modulo keeps the index inside the list; with getCount equal to the size,
            // positions 0 and 1 map to themselves.
            ImageView view = tipViews.get(position % tipViews.size());
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The object returned by instantiateItem is the view itself, so identity is the match.
            return arg0 == arg1;
        }
    }


}
