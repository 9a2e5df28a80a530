package com.fenrelor.syb.client.game;

import android.app.Activity;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import java.util.function.Consumer;
import org.robolectric.Robolectric;

/** Opens a screen of the game area the way the app does: a NavigationUtil call from a running activity. */
final class GameScreens {
    private GameScreens() {}

    static AppDriver open(Consumer<Activity> nav) throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        // each test starts as a guest: a login of an earlier test in this JVM is dropped as a logout would
        unnamed.ServiceLocator.get(unnamed.AccountApi.class).clearLoginState();
        AppDriver d = new AppDriver();
        d.current = Robolectric.buildActivity(Activity.class).setup().get();
        nav.accept(d.current);
        d.follow();
        AppDriver.runFor(1500);
        return d;
    }

    /** Runs the looper until the screen shows the text (answers come asynchronously). */
    static boolean shows(AppDriver d, String text) throws Exception {
        for (int i = 0; i < 30; i++) {
            if (d.texts().contains(text)) {
                return true;
            }
            AppDriver.runFor(200);
        }
        System.out.println("shown: " + d.texts());
        return false;
    }

    /** Logs the server's test user in, as the login screen does. */
    static void login() throws Exception {
        login("tester");
    }

    /** Logs a user of the server's data in (they share the test password). */
    static void login(String user) throws Exception {
        int[] code = {Integer.MIN_VALUE};
        unnamed.ServiceLocator.get(unnamed.AccountApi.class).login(user, "123456", new unnamed.ResultCallback5(null) {
            @Override
            public void onResult(int c, String msg, Object... args) {
                code[0] = c;
            }
        });
        AppDriver.runFor(1500);
        // on a loaded machine the answer can take longer: the callers go on as that user
        AppDriver.until(() -> code[0] != Integer.MIN_VALUE, 15000);
    }
}
