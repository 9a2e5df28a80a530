package com.fenrelor.syb.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import com.fenrelor.syb.util.base.EventCenter;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountApi;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/** What the category, search, welfare, credits and score-center tests share. */
public abstract class CateAreaTestBase {
    protected FragmentActivity host;
    protected AppDriver driver = new AppDriver();

    @Before
    public void setUpApp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        // screens hosted here load pictures too: the host part, as the driver gives it
        AppDriver.hostLimits();
        account().clearLoginState();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A new process for the next test: the screens of this one no longer receive answers. Their last frame is
     * drawn first, as the next test's looper no longer holds the barrier a pending layout pass would lift.
     */
    @After
    public void forgetScreens() throws InterruptedException {
        AppDriver.runFor(100);
        AppDriver.dropAnswers();
        EventCenter.sHandlers.clear();
        EventCenter.sHandlerSources.clear();
    }

    protected static AccountApi account() {
        return ServiceLocator.get(AccountApi.class);
    }

    protected static NavigationUtil nav() {
        return NavigationUtil.getInstance();
    }

    /** Runs a navigation from the host screen and starts what it starts, as Android would. */
    protected Activity open(Consumer<Activity> navigation) throws Exception {
        navigation.accept(host);
        Intent next = started();
        assertTrue("nothing was started", next != null);
        return driver.start(next);
    }

    /** The next activity intent started by the host or the application, or null. */
    protected Intent started() {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Hosts a home-tab fragment in a plain activity, as HomeActivity adds it to its content frame. */
    protected void hostTab(Fragment fragment) {
        FrameLayout frame = new FrameLayout(host);
        frame.setId(android.R.id.custom);
        host.setContentView(frame);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        driver.current = host;
        AppDriver.idle();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 50 && !condition.getAsBoolean(); k++) {
            AppDriver.runFor(100);
        }
    }

    /** One layout pass of the current window, as the view root runs it on the next frame. */
    protected void layout() {
        android.view.View root = driver.current.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(root.getWidth(), android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(root.getHeight(), android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        AppDriver.idle();
    }

    /** Taps the row that shows the text: the nearest view around it that takes clicks. */
    protected void tapRow(String text) throws Exception {
        for (android.view.View root : driver.roots()) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            for (android.view.View v : found) {
                for (android.view.View p = v; p != null; p = p.getParent() instanceof android.view.View ? (android.view.View) p.getParent() : null) {
                    if (p.isShown() && p.hasOnClickListeners()) {
                        p.performClick();
                        AppDriver.idle();
                        driver.follow();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no row to tap: " + text);
    }

    protected boolean shows(String text) {
        for (String t : driver.texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    protected void waitForText(String text) throws InterruptedException {
        waitFor(() -> shows(text));
        assertTrue("not shown: " + text + " in " + driver.texts(), shows(text));
    }

    /** Logs a server account in through the app's LoginManager. */
    protected static void login(String user) throws InterruptedException {
        final int[] result = {-1};
        account().login(user, "123456", new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... objs) {
                result[0] = code;
            }
        });
        waitFor(() -> result[0] != -1);
        assertTrue("login failed: " + result[0], result[0] == 0 && !account().isGuest());
    }
}
