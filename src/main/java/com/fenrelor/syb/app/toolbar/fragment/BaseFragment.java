/*
 * Logs each lifecycle step under myTag and ties the fragment to shared services for as long as it
 * lives. It is an EventCenter handler from onCreate to onDestroy. It drops its event sources with
 * the view, and also on each pause when willRemoveEventSourceOnPause is true, restoring them
 * through addEvents on resume. It is registered with FragmentWatcher only while resumed and
 * cancels its RequestManager requests in onDestroyView. Request results reach the overridable OnUI
 * hooks only while the fragment is added.
 */
package com.fenrelor.syb.app.toolbar.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.TTBaseFragment;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.fenrelor.syb.R;
import com.fenrelor.syb.app.BaseActivity;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.RequestManager;

import unnamed.AccountApi;
import unnamed.CompletedResult;
import unnamed.FailureResponse;
import unnamed.FragmentWatcher;
import unnamed.Logger2;
import unnamed.StatusBarUtil;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;
import unnamed.ServiceLocator;

public class BaseFragment extends TTBaseFragment implements IRequestResultEvent {

    /**
     * Set once in onViewCreated and never cleared here; setUserVisibleHint uses it to ignore hints
     * that come before the first view exists.
     */
    public boolean viewCreated = false;
    public boolean paused = false;

    /**
     * Runs from onActivityCreated, so the activity and its content view already exist. Below
     * KitKat a translucent status bar is not available, so the window goes fullscreen instead.
     */
    private void setStatusBarTranslucentUpperAPI19() {
        Window window = getActivity().getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // With fitsSystemWindows off on the content frame's first child, the layout extends under
        // the status bar; onHandlerStatusHeight reports how tall that overlap is.
        ViewGroup contentFrameLayout = (ViewGroup) getActivity().findViewById(android.R.id.content);
        View parentView = contentFrameLayout.getChildAt(0);
        if (parentView != null) {
            ViewCompat.setFitsSystemWindows(parentView, false);
        }
    }

    /**
     * A subclass returning true must re-register its sources in addEvents, since onPause removes
     * them and onResume calls addEvents to restore them.
     */
    public boolean willRemoveEventSourceOnPause() {
        return false;
    }

    public boolean willHideStatusBar() {
        return false;
    }

    public boolean willColoredBlackStatusBar() {
        return false;
    }

    public <T extends BaseActivity> T getActivity(Class<T> clazz) {
        try {
            return (T) getActivity();
        } catch (Exception e) {
            return null;
        }
    }

    public BaseActivity getBaseAcitivity() {
        return getActivity(BaseActivity.class);
    }

    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.debug(myTag, myTag + " onViewCreated");
        viewCreated = true;
        // Below KitKat the window is fullscreen rather than translucent, so the reported height is
        // 0.
        if (willHideStatusBar()) {
            onHandlerStatusHeight(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StatusBarUtil.getStatusBarHeight(getContext()) : 0);
        }
        if (willColoredBlackStatusBar()) {
            StatusBarUtil.setStatusBarColor2(getActivity(), R.color.title_bar_white);
        }

    }

    public void onHandlerStatusHeight(int statusHeight) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger2.debug(myTag, "setUserVisibleHint");
        // A hint that arrives before the view exists or while detached is not forwarded to
        // visibleToUpdate.
        if (viewCreated && isVisibleToUser && isAdded()) {
            visibleToUpdate();
        }
    }

    public void visibleToUpdate() {
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug(myTag, myTag + " onPause");
        paused = true;
        if (willRemoveEventSourceOnPause()) {
            EventCenter.removeSource(this);
        }
        FragmentWatcher.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.debug(myTag, myTag + " onResume");
        paused = false;
        if (willRemoveEventSourceOnPause()) {
            addEvents();
        }
        FragmentWatcher.getInstance().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed marker entry goes in before the superclass saves its own state, so the saved
        // bundle is never empty.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (willHideStatusBar()) {
            setStatusBarTranslucentUpperAPI19();
        }
        Logger2.debug(myTag, myTag + " onActivityCreated");
    }

    public void setSoftInputMode(int mode) {
        getActivity().getWindow().setSoftInputMode(mode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger2.debug(myTag, myTag + " onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger2.debug(myTag, myTag + " onDetach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug(myTag, myTag + " onCreate " + (savedInstanceState == null));
        // Paired with removeHandler in onDestroy, so the handler outlives view recreation, while
        // sources are removed in onDestroyView.
        EventCenter.addHandler(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.debug(myTag, myTag + " onDestroyView");
        EventCenter.removeSource(this);
        RequestManager.getRequestManager().cancelRequest(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.debug(myTag, myTag + " onStart");
    }

    public void addEvents() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.debug(myTag, myTag + " onDestroy");
        EventCenter.removeHandler(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.debug(myTag, myTag + " onStop");
    }

    /**
     * Guests are sent to login and get false, so callers should abandon the guarded action;
     * everyone else gets true with no side effect.
     */
    public boolean checkLogin() {
        if (ServiceLocator.get(AccountApi.class).isGuest()) {
            NavigationUtil.getInstance().toLogin(getActivity(), true);
            return false;
        }
        return true;
    }

    /**
     * Final so subclasses react only through the OnUI hooks, which get the request's api id as
     * code to tell requests apart.
     */
    @Override
    public final void onRequestSuccess(ToggleStateHolder result) {
        //fragment不显示时，判断不显示
        if (!isAdded())
            return;
        onRequestSuccessOnUI(result, result.getRequest().getApiId());
    }

    @Override
    public final void onRequestFailure(FailureResponse result) {
        // Like the other two callbacks, this drops results for a fragment that is no longer added,
        // so the OnUI hooks can rely on a non-null getActivity().
        if (!isAdded())
            return;
        onRequestFailureOnUI(result, result.getRequest().getApiId());
    }

    @Override
    public final void onRequestCompleted(CompletedResult tmpResult) {
        if (!isAdded())
            return;
        onRequestCompletedOnUI(tmpResult, tmpResult.getRequest().getApiId());
    }

    /**
     * Only hides the shared loading indicator; an override that skips super must hide it itself.
     */
    public void onRequestSuccessOnUI(ToggleStateHolder result, int code) {
        UiUtils.dismissLoading();
    }

    public void onRequestCompletedOnUI(CompletedResult tmpResult, int code) {

    }

    /**
     * Any other code, for example 500, toasts the response message for the duration the response
     * carries.
     */
    public void onRequestFailureOnUI(FailureResponse result, int code) {
        UiUtils.dismissLoading();
        // 701 and 704 are not shown to the user
        if (!(code == 701 || code == 704)) {
            UiUtils.showToastWithDuration(getActivity(), result.getMessage(), result.getDuration());
        }
    }


}
