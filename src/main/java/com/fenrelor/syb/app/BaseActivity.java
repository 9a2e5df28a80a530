/*
 * Base for the app's activities that turns the framework lifecycle into a fixed sequence of
 * overridable hooks. onCreate runs beforeOnCreate, handleIntent, setContentView, addFragment and
 * onActivityCreate in that order, then registers events and an idle callback. onResume and onPause
 * add and remove visibility-bound handlers through EventCenter, and onDestroy releases everything
 * tied to the activity. Every content view passes through wrapContentView, optionally inside a
 * vertical LinearLayout, and network callbacks are dropped before reaching the OnUI hooks once the
 * activity is finishing.
 */
package com.fenrelor.syb.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.ColorRes;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.http.IRequestResultEvent;
import com.fenrelor.syb.manager.event.INotEnoughStorageEvent;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.volley1.request.RequestManager;
import com.umeng.message.PushAgent;

import unnamed.AccountApi;
import unnamed.ActivityCleaner;
import org.aspectj.lang.JoinPoint;
import unnamed.CompletedResult;
import unnamed.EventReporter;
import unnamed.FailureResponse;
import unnamed.FragmentWatcher;
import unnamed.Logger2;
import org.aspectj.runtime.reflect.Factory;
import unnamed.StatusBarUtil;
import unnamed.ServiceLocator;
import unnamed.StorageWarningListener;
import unnamed.ToggleStateHolder;
import unnamed.UiUtils;
import unnamed.UserKickoutHandler;

public abstract class BaseActivity extends AppCompatActivity implements IRequestResultEvent, MessageQueue.IdleHandler {

    /**
     * Static join-point descriptor for onResume, built once per class in the static block. Each
     * onResume call derives a JoinPoint from it and passes that to FragmentWatcher.
     */
    public static final JoinPoint.StaticPart onResumeJoinPoint;

    static {
        Factory factory;
        factory = new Factory("BaseActivity.java", BaseActivity.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.fenrelor.syb.app.BaseActivity", "", "", "", "void"), 101);
    }

    /**
     * Evaluated per instance, so it holds the concrete subclass name: a subclass named
     * MainActivity logs as MainActivity.
     */
    public String logTag = getClass().getSimpleName();
    /**
     * Separate keys for the handler groups added in onResume. Calling removeSource on one key in
     * onPause drops only that group and leaves handlers registered under this untouched.
     */
    public final Object baseEventSource = new Object();
    public final Object userKickoutEventSource = new Object();
    public INotEnoughStorageEvent notEnoughStorageListener = new StorageWarningListener(this);
    public ViewGroup contentContainer;

    public void beforeOnCreate(Bundle savedInstanceState){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclass work here precedes the framework's own setup,
        // including the restoring of saved fragments.
        beforeOnCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // The logged flag is true for a fresh start and false when the activity is recreated from
        // saved state.
        Logger2.debug(logTag, logTag + " onCreate " + (savedInstanceState == null));

        EventCenter.addHandler(this);
        handleIntent(getIntent());
        // setContentView must run before addFragment, which falls back to the base layout only
        // when getLayoutId() is 0.
        setContentView();
        addFragment(savedInstanceState);
        onActivityCreate(savedInstanceState);
        // Events are registered once here unless the subclass opts into per-resume registration;
        // in that case onResume adds them and onPause removes them.
        if (!willRemoveEventSourceOnPause()) {
            addEvents();
        }

        if (willHideStatusBar()) {
            setStatusBarTranslucentUpperAPI19();
        }

        // The handler fires when the main queue first goes idle after creation. queueIdle returns
        // false, so the handler is removed after that single run.
        Looper.myQueue().addIdleHandler(this);
        // push service
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //应用开启推送
        mPushAgent.onAppStart();
    }

    public static Boolean hideInputMethod(Context context, View v) {
        // Uses the application's InputMethodManager with the view's window token, and returns
        // false when that service is unavailable.
        InputMethodManager imm =
                (InputMethodManager) App.getInstance()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * On API 19 and up the status bar becomes translucent; older versions fall back to full
     * screen. The first child of the content root then stops fitting system windows so it can draw
     * under the bar. If no child is set yet, that step is skipped.
     */
    public void setStatusBarTranslucentUpperAPI19() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), false);
        }
    }

    /**
     * Reverses setStatusBarTranslucentUpperAPI19 by clearing the same flag and restoring
     * fitsSystemWindows on the first content child.
     */
    public void resetStatusBarTranslucent() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup mContentView = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View mChildView = mContentView.getChildAt(0);
        if (mChildView != null) {
            ViewCompat.setFitsSystemWindows(mContentView.getChildAt(0), true);
        }

    }

    public void setFitsSystemWindows(boolean willSet) {
        ViewGroup mContentView = ((ViewGroup) findViewById(Window.ID_ANDROID_CONTENT));
        View childAt = mContentView.getChildAt(0);
        if (childAt == null) {
            return;
        }
        // With no child yet, the method has already returned. If the child already has the
        // requested value, the method only logs and skips the change.
        if (ViewCompat.getFitsSystemWindows(childAt) == willSet) {
            Logger2.infoFormat(logTag, "skip for the same status %b", willSet);
            return;
        }
        childAt.setFitsSystemWindows(willSet);
    }

    public boolean getDefaultFitsSystemWindows() {
        return true;
    }

    public boolean willRemoveEventSourceOnPause() {
        return false;
    }

    public boolean willHideStatusBar(){ return false;}

    public boolean willNeedWrapLinearLayout() {
        return true;
    }

    private View wrapByLinearLayout(View content){
        LinearLayout topContainer = new LinearLayout(content.getContext());
        // contentContainer points at the new layout before initToolBar runs, and the content is
        // added only afterwards. A view added to contentContainer inside initToolBar therefore
        // sits above the content in the vertical stack.
        contentContainer = topContainer;
        topContainer.setOrientation(LinearLayout.VERTICAL);
        initToolBar();
        topContainer.addView(content);
        return topContainer;
    }

    public View wrapContentView(View packagedContent, ViewGroup.LayoutParams layoutParams) {
        if (layoutParams != null) {
            // The params are set on the content itself, not on the wrapper, so when wrapping is on
            // they apply inside the LinearLayout.
            packagedContent.setLayoutParams(layoutParams);
        }
        if (willNeedWrapLinearLayout()) {
            return wrapByLinearLayout(packagedContent);
        } else {
            return packagedContent;
        }
    }

    public void initToolBar() {
        //to be implements
    }

    public void addEvents() {
    }

    @Override
    public void onResume() {
        // The join point is made before super.onResume, with this activity as both the this and
        // the target.
        JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
        super.onResume();
        Logger2.debug(logTag, "onResume");
        // Storage and kickout handlers are added on every resume and removed in onPause, so only a
        // resumed activity holds them.
        addBaseEvents();
        addUserKickoutEvents();

        EventReporter.onResume(this);
        if (willRemoveEventSourceOnPause()) {
            addEvents();
        }
        FragmentWatcher.getInstance().onResumed(this, joinPoint);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.debug(logTag, logTag + " onPause");
        // Handlers registered under this are removed here only for subclasses that re-add them in
        // onResume; otherwise they stay until onDestroy.
        if (willRemoveEventSourceOnPause()) {
            EventCenter.removeSource(this);
        }
        removeBaseEvents();
        removeUserKickoutEvents();

        EventReporter.onPause(this);

        FragmentWatcher.getInstance().onPaused(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        ServiceLocator.get(AccountApi.class).refreshAccessTokenIfNeeded();
        Logger2.debug(logTag, logTag + " onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.debug(logTag, logTag + " onStop");
    }

    @Override
    public void onDestroy() {
        // Teardown runs before super.onDestroy. Sources and the handler under this are removed,
        // ServiceLocator.release gets this activity, and cancelRequest is called with it.
        Logger2.debug(logTag, logTag + " onDestroy");
        ActivityCleaner.clean(this);
        EventCenter.removeSource(this);
        EventCenter.removeHandler(this);
        ServiceLocator.release(this);
        RequestManager.getRequestManager().cancelRequest(this);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public void handleIntent(Intent intent) {

    }

    private void addFragment(Bundle savedInstanceState) {
        Fragment fragment = onFragmentCreate();
        // Nothing happens unless onFragmentCreate returns a fragment. When getLayoutId() is 0 the
        // base layout is set; otherwise the subclass's own layout must contain
        // getFragmentContainerId().
        if (fragment != null) {
            if (getLayoutId() == 0) {
                setContentView(R.layout.activity_base_layout);
            }
            // On recreation the FragmentManager restores the earlier fragment, so the new instance
            // is not added and willCommitAddFragmentTransaction is not called. The fragment is
            // tagged with its simple class name.
            if (savedInstanceState == null) {
                willCommitAddFragmentTransaction(fragment);
                getSupportFragmentManager().beginTransaction()
                        .add(getFragmentContainerId(), fragment, fragment.getClass().getSimpleName())
                        .commit();
            }
        }
    }

    public int getFragmentContainerId() {
        return R.id.base_main_container;
    }

    public void willCommitAddFragmentTransaction(Fragment fragment) {

    }

    public int getLayoutId() {
        return 0;
    }

    public Fragment onFragmentCreate() {
        return null;
    }

    public void onActivityCreate(Bundle savedInstanceState) {

    }

    public void setContentView() {
        // A value of 0 means no layout is set here; addFragment may then supply the base layout.
        if (getLayoutId() > 0) {
            Logger2.debug(logTag, "setContentView");
            this.setContentView(getLayoutId());
        }
    }


    @Override
    public final void onRequestSuccess(ToggleStateHolder holder) {
        // Results that arrive after finish() are dropped so the OnUI hooks never touch a closing
        // activity. The api id is read from the originating request.
        if (isFinishing()) {
            return;
        }
        onRequestSuccessOnUI(holder, holder.getRequest().getApiId());
    }

    public void onRequestSuccessOnUI(ToggleStateHolder holder, int apiId) {
        UiUtils.dismissLoading();
    }

    @Override
    public final void onRequestFailure(FailureResponse response) {
        if (isFinishing()) {
            return;
        }
        onRequestFailureOnUI(response, response.getRequest().getApiId());
    }

    public void onRequestFailureOnUI(FailureResponse failureResponse, int apiId) {
        UiUtils.dismissLoading();
        // Ids 701 and 704 only dismiss the loading indicator. Any other id, such as 700, also
        // shows a toast with the error code and message.
        if (apiId != 701
                && apiId != 704) {
            UiUtils.toastError(BaseActivity.this,
                    failureResponse.getErrorCode(),
                    failureResponse.getErrorMessage());
        }
    }


    @Override
    public final void onRequestCompleted(CompletedResult completedResult) {
        if (isFinishing()) {
            return;
        }
        onRequestCompletedOnUI(completedResult, completedResult.getRequest().getApiId());
    }

    public void onRequestCompletedOnUI(CompletedResult result, int apiId) {

    }

    private void addBaseEvents() {
        EventCenter.addHandlerWithSource(baseEventSource, notEnoughStorageListener);
    }

    private void removeBaseEvents() {
        EventCenter.removeSource(baseEventSource);
    }

    public boolean needLogin() {
        return false;
    }

    public void addUserKickoutEvents() {
        // Added only for subclasses that return true from needLogin, while removeUserKickoutEvents
        // in onPause always runs.
        if (needLogin()) {
            EventCenter.addHandlerWithSource(userKickoutEventSource, new UserKickoutHandler(this));
        }
    }

    private void removeUserKickoutEvents() {
        EventCenter.removeSource(userKickoutEventSource);
    }

    public boolean checkIsLoginAndGo(Context context) {
        AccountApi accountApi = ServiceLocator.get(AccountApi.class);
        // Guests are sent to the login screen and get false; any other account gets true with no
        // navigation.
        if (accountApi.isGuest()) {
            NavigationUtil.getInstance().toLogin(context, true);
            return false;
        }
        return true;
    }

    public void compatTopStatusBar() {
        // Takes its color from the overridable getStatusBarColor, which is title_bar_white unless
        // a subclass changes it.
        compatTopStatusBarInternal(getStatusBarColor());
    }

    /**
     * Overwrite this method to select a specific status bar color.
     *
     * @return the color resource id.
     */
    @ColorRes
    public int getStatusBarColor(){
        return R.color.title_bar_white;//default style
    }

    public void compatTopStatusBar(@ColorRes int color) {
        compatTopStatusBarInternal(color);
    }

    public void compatTopStatusBarInternal(@ColorRes int color) {
        StatusBarUtil.setStatusBarColor2(this, color);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN is checked, and the event always goes on to super, so hiding the
        // keyboard never consumes the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds come from the view's window location plus its size. At (100, 200) with size
            // 300x80 they span 100 to 400 by 200 to 280, so a touch at (50, 250) returns true and
            // one at (150, 250) returns false. The comparisons are strict, so a touch exactly on
            // an edge counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // A null or non-EditText focus never hides the keyboard.
        return false;
    }

    @Override
    public boolean queueIdle() {
        requestDataOnDrawed();
        return false;
    }

    public void requestDataOnDrawed() {
        //to be implements
    }

    @Override
    public void setContentView(@LayoutRes int layoutRedID) {
        // contentContainer briefly holds the content root so it can act as the inflate parent,
        // resolving the layout's root params without attaching. When wrapping is enabled it is
        // then replaced by the LinearLayout.
        contentContainer = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        super.setContentView(wrapContentView(getLayoutInflater().inflate(layoutRedID,
                contentContainer,
                false), null));
        // Applied after super.setContentView so the first child of the content root exists. The
        // other overloads do the same with getDefaultFitsSystemWindows(), which is true by
        // default.
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapContentView(view, null));
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapContentView(view, params));
        setFitsSystemWindows(getDefaultFitsSystemWindows());
    }
}
