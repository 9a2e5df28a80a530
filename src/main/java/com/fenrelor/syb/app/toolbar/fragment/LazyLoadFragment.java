/*
 * Defers building a fragment's content until it is first shown. When needLazyLoad is true,
 * onCreateView returns a placeholder FrameLayout. The real content is created once, in
 * onCreateViewLazy: at once if the fragment is already visible, or later when LazyLoader's
 * visibility callbacks lead to onVisible. Later showings go to onVisibleNotFirst, and subclasses
 * fill the container through setContentView. With needLazyLoad false, calls fall through to
 * BaseFragment behaviour.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenrelor.syb.R;

import unnamed.Logger2;
import unnamed.LazyLoader;

public class LazyLoadFragment extends BaseFragment implements LazyLoader.Callback {

    public LazyLoader lazyLoader;
    public Bundle lazyBundle;
    public FrameLayout lazyContainer;
    public boolean userVisible = false;
    public boolean lazyLoaded = false;

    /**
     * needLazyLoad is called here, before subclass fields are initialized, so an override must
     * return a constant; every other method checks it again and assumes lazyLoader exists when it
     * is true.
     */
    public LazyLoadFragment() {
        if (needLazyLoad()) {
            lazyLoader = new LazyLoader(this, this);
        }
    }

    @Override
    public void callSuperSetUserVisibleHint(boolean isVisibleToUser) {
        if (needLazyLoad()) {
            super.setUserVisibleHint(isVisibleToUser);
        }
    }

    public boolean isVisibleToUser() {
        if (needLazyLoad()) {
            return lazyLoader.isVisibleToUser();
        }
        return false;
    }

    @Override
    public boolean isWaitingShowToUser() {
        if (needLazyLoad()) {
            return lazyLoader.isWaitingShowToUser();
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (needLazyLoad()) {
            lazyLoader.start();
            // userVisible may already be true from onVisibleToUserChanged before the activity was
            // created; this replays that visibility now.
            if (userVisible) {
                onVisible();
            }
        } else {
            onVisible();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!needLazyLoad()) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        if (lazyContainer == null) {
            lazyContainer = new FrameLayout(inflater.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lazyContainer.setLayoutParams(layoutParams);
            // Inflated with no parent, so the loading layout's root layout params are ignored and
            // it takes the FrameLayout's default params, filling it.
            View emptyHolder = inflater.inflate(R.layout.fragment_lazy_loading, null);
            lazyContainer.addView(emptyHolder);
        }

        // Already visible at creation: load now. lazyLoaded keeps onCreateViewLazy to a single
        // call; otherwise it waits for onVisible, which hands it the state kept here.
        lazyBundle = savedInstanceState;
        if (getUserVisibleHint() && !lazyLoaded) {
            onCreateViewLazy(savedInstanceState);
            lazyLoaded = true;
        }
        return lazyContainer;
    }

    /**
     * 延迟加载
     */
    public void onCreateViewLazy(@Nullable Bundle savedInstanceState) {

    }

    public boolean needLazyLoad() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needLazyLoad()) {
            lazyLoader.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needLazyLoad()) {
            lazyLoader.resume();
        }
    }

    public void onVisible() {
        Logger2.info(myTag, "i am on Visible");
        // Example: a fragment created while hidden skips loading in onCreateView; the first
        // onVisible then builds content from lazyBundle and sets lazyLoaded, and each later
        // onVisible calls onVisibleNotFirst. Before a container exists nothing runs.
        if (!lazyLoaded && lazyContainer != null) {
            onCreateViewLazy(lazyBundle);
            lazyLoaded = true;
        } else {
            if (lazyContainer != null) {
                onVisibleNotFirst();
            }
        }
    }

    public void onVisibleNotFirst() {
        // override
    }


    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        Logger2.info(myTag, "i am change visible");
        if (needLazyLoad()) {
            if (isVisibleToUser) {
                userVisible = true;
                onVisible();
            } else {
                userVisible = false;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (needLazyLoad()) {
            lazyLoader.setUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void setWaitingShowToUser(boolean isWaiting) {
        if (needLazyLoad()) {
            lazyLoader.setWaiting(isWaiting);
        }
    }

    /**
     * 设置lazy content view
     *
     * 必须设置，否则界面不显示
     */
    public final void setContentView(int layoutResId) {
        if (needLazyLoad()) {
            if (lazyContainer != null) {
                lazyContainer.removeAllViews();
                // Inflating against lazyContainer without attaching keeps the resource's root
                // layout params, and the placeholder is removed first. Nothing happens until
                // onCreateView has made the container, so call this from onCreateViewLazy.
                View contentView = LayoutInflater.from(getContext()).inflate(layoutResId, lazyContainer, false);
                lazyContainer.addView(contentView);
            }
        }
    }

    /**
     * 设置lazy content view
     *
     * 必须设置，否则界面不显示
     *
     */
    public final void setContentView(View view) {
        if (needLazyLoad()) {
            if (lazyContainer != null) {
                lazyContainer.removeAllViews();
                lazyContainer.addView(view);
            }
        }
    }
}
