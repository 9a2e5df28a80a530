/*
 * Shows a full-screen pager of three intro images and a button that opens the home screen.
 * onActivityCreate builds one cropping ImageView per drawable id into pageViews, which the inner
 * adapter serves by position. It also attaches a page change listener given this activity and a 15
 * dp spacing converted to pixels. Pressing the button navigates home, records that the intro was
 * shown and closes this screen.
 */
package com.fenrelor.syb.client.home;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.util.NavigationUtil;

import java.util.ArrayList;

import unnamed.CouponTimeStore;
import unnamed.IntroPageChangeListener;
import unnamed.UiUtils;

public class IntroActivity extends BaseActivity implements View.OnClickListener {
    public ViewPager itemPager;
    public ImageView indicatorView;
    public ArrayList<View> pageViews = new ArrayList<>();
    public Button enterHomeButton;
    public int[] introImageIds = new int[]{
            R.drawable.app_introduce_1,
            R.drawable.app_introduce_2,
            R.drawable.app_introduce_3
    };

    @Override
    public void beforeOnCreate(Bundle savedInstanceState) {
        // The no-title feature and the fullscreen flag are set before calling through to the
        // superclass, since a window feature must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.beforeOnCreate(savedInstanceState);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    public class IntroPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This identity check works because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int location, Object object) {
            // Only detaches the view; pageViews keeps it, so the same view is added again when
            // that page comes back.
            container.removeView(pageViews.get(location));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        itemPager = (ViewPager) findViewById(R.id.item_pager);
        indicatorView = (ImageView) findViewById(R.id.indicator_iv);
        enterHomeButton = (Button) findViewById(R.id.btn_enter_home);

        enterHomeButton.setOnClickListener(this);

        // One page per drawable id, so the page count follows introImageIds.
        for (int i = 0; i < introImageIds.length; i++) {
            ImageView imageView = new ImageView(IntroActivity.this);
            imageView.setImageResource(introImageIds[i]);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pageViews.add(imageView);
        }

        itemPager.setAdapter(new IntroPagerAdapter());

        // 15 dp is converted to pixels for the current screen density before being handed to the
        // listener.
        int itemSpace = UiUtils.dipToPx(this, 15f);

        itemPager.addOnPageChangeListener(new IntroPageChangeListener(this, itemSpace));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_enter_home) {
            toHome();
        }
    }

    public final void toHome() {
        // 跳转至首页
        NavigationUtil.getInstance().toHome(this);
        // The intro flag is stored after navigation starts, and finish() closes this screen so
        // that going back from home does not return here.
        CouponTimeStore.markIntroShown();
        finish();
    }
}
