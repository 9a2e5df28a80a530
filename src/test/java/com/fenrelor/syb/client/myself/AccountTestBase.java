package com.fenrelor.syb.client.myself;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.util.NavigationUtil;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import unnamed.AccountApi;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/** What the account tests share: the server, the managers, a screen to navigate from, a login. */
public abstract class AccountTestBase {
    protected Activity host;
    protected AppDriver driver = new AppDriver();

    @Before
    public void setUpApp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        // screens hosted here load pictures too: the host part, as the driver gives it
        AppDriver.hostLimits();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // the click filter's clock is the test's clock, which starts again with each test
        unnamed.BusinessAspect.getInstance().lastClickTime = 0;
        if (!account().isGuest()) {
            account().clearLoginState();
        }
    }

    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    @SuppressWarnings("unchecked")
    protected <T extends android.view.View> T view(int id) {
        return (T) driver.current.findViewById(id);
    }

    /** The read-only phone (a disabled field) reads on the page's #FAFAFA at 4.5:1 or more. */
    protected void phoneReads(int id) {
        int color = ((android.widget.TextView) view(id)).getCurrentTextColor();
        assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(color, 0xFFFAFAFA) >= 4.5);
    }

    protected void type(int id, String text) {
        ((android.widget.TextView) view(id)).setText(text);
    }

    protected void click(int id) throws Exception {
        view(id).performClick();
        AppDriver.idle();
    }

    protected static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** The activity the current screen started last (not started here), or null. */
    protected Intent nextStarted() {
        Intent i = shadowOf(driver.current).getNextStartedActivity();
        return i != null ? i : shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static int result(java.util.function.Consumer<ResultCallback5> call) throws InterruptedException {
        final int[] result = {Integer.MIN_VALUE};
        call.accept(new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... objs) {
                result[0] = code;
            }
        });
        waitFor(() -> result[0] != Integer.MIN_VALUE);
        return result[0];
    }

    private static int users = 0;

    /** A new account of the server, registered and logged in through the app's LoginManager. */
    protected static String freshUser(boolean byPhone) throws InterruptedException {
        String name = byPhone ? "139" + String.format("%08d", (System.nanoTime() / 1000 + users++) % 100000000)
                : "u" + Long.toString(System.nanoTime() % 10000000000L + users++, 36);
        int code = result(cb -> account().register(byPhone ? 2 : 1, name, "123456", "1234", cb));
        assertTrue("register " + name + ": " + code, code == 0 && !account().isGuest());
        return name;
    }

    /** The profile as the server has it now. */
    protected static com.fenrelor.syb.model.AuthInfo profile() throws InterruptedException {
        result(cb -> account().updateUserInfo(cb));
        return account().getAuthInfo();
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
        Intent next = shadowOf(host).getNextStartedActivity();
        assertTrue("nothing was started", next != null);
        return driver.start(next);
    }

    /** The intent the host's navigation started, or null. */
    protected Intent started(Consumer<Activity> navigation) {
        navigation.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        AppDriver.until(condition, 5000);
    }

    protected boolean shows(String text) {
        for (String t : driver.texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the list item (the nearest clickable view) that shows the text, and follows what it starts. */
    protected void tapItem(String text) throws Exception {
        android.view.View v = find(driver.current.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null;
        }
        assertTrue("no item shows " + text, v != null);
        v.performClick();
        AppDriver.idle();
        driver.follow();
    }

    protected static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && ((android.widget.TextView) v).getText().toString().contains(text)) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected void waitForText(String text) throws InterruptedException {
        waitFor(() -> shows(text));
    }

    /** Logs the server's test account in through the app's LoginManager. */
    protected static void login() throws InterruptedException {
        final int[] result = {-1};
        account().login("tester", "123456", new ResultCallback5(null) {
            @Override
            public void onResult(int code, String msg, Object... objs) {
                result[0] = code;
            }
        });
        waitFor(() -> result[0] != -1);
        assertTrue("login failed: " + result[0], result[0] == 0 && !account().isGuest());
    }
}
