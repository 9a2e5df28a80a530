/*
 * Shows a list of image URLs as full-screen, swipeable pages that a tap dismisses. Callers build
 * it with newInstance, which stores the URLs and the starting page through setData. onViewCreated
 * later builds an ImageAdapter over that list and jumps to the stored page. Each page is a
 * PhotoDraweeView whose Fresco controller loads one URL, and both the pager and each image get
 * listeners that dismiss the dialog. Because setData refreshes the adapter only once it exists, it
 * can be called before or after the view is built.
 */
package com.fenrelor.syb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrelor.syb.R;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

import unnamed.BigImageControllerListener;
import unnamed.CollectionUtil;
import unnamed.DismissClickListener;
import unnamed.DismissOnTapListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

public class BigImageBrowserDialog extends BaseDialogFragment {

    public View rootView;
    public ViewPager viewPager;
    /**
     * The adapter reads this field on every getCount and instantiateItem call, so a replaced list
     * takes effect on the next refresh.
     */
    public List<String> imageUrls;
    public ImageAdapter adapter;
    /**
     * Index of the page shown first; it is applied only once, in onViewCreated, so a later setData
     * stores it without moving the pager.
     */
    public int position;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullNoTitleDialogStyle);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if(window != null){
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        rootView = inflater.inflate(R.layout.dialog_big_image_browser, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Uses rootView, the same view that onCreateView returned, so this depends on onCreateView
        // having run first.
        viewPager = (ViewPager) rootView.findViewById(R.id.image_list_view_pager);
        adapter = new ImageAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnClickListener(new DismissClickListener(this));
    }

    public static BigImageBrowserDialog newInstance(List<String> imageUrls, int position) {
        BigImageBrowserDialog dialog = new BigImageBrowserDialog();
        dialog.setData(imageUrls, position);
        return dialog;
    }

    public void setData(List<String> imageUrls, int position) {
        this.imageUrls = imageUrls;
        this.position = position;
        // Before onViewCreated there is no adapter yet; the stored data is picked up when the
        // adapter is created.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class ImageAdapter extends PagerAdapter {
        public final BigImageBrowserDialog dialog = BigImageBrowserDialog.this;
        @Override
        public int getCount() {
            // A null or empty list gives zero pages, so instantiateItem is never asked for an
            // index.
            return CollectionUtil.isEmpty(imageUrls) ? 0 : imageUrls.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // Inflated without a parent and added to the container below; the returned view also
            // serves as the page key, matched by identity in isViewFromObject.
            View view = inflater.inflate(R.layout.viewpager_big_image_browser, null);
            PhotoDraweeView imageView = (PhotoDraweeView)view.findViewById(R.id.big_image);
            AbstractDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(imageUrls.get(position));
            // Passing the image's current controller lets Fresco reuse it instead of building a
            // fresh one.
            controller.setOldController(imageView.getController());
            controller.setControllerListener(new BigImageControllerListener(this, imageView));
            imageView.setController(controller.build());
            imageView.setOnViewTapListener(new DismissOnTapListener(this));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
