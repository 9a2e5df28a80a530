package com.fenrelor.syb;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would and lets a person tap through it (README: "Start").
 * mvn -B test -Dtest=StartDriver [-Dtaps=同意,跳过] [-Dactivity=CLASS -Dextras=key=value,...] [-Dpng=target/screen.png]
 * Without -Dactivity it starts the launcher; with it, the launcher and its agreement first, then the named activity
 * with the extras (as `am start` in the running app).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartDriver {
    @Test
    public void run() throws Exception {
        AppDriver.server();
        AppDriver driver = new AppDriver();
        String activity = System.getProperty("activity", "");
        Intent intent = AppDriver.launcher();
        if (!activity.isEmpty()) {
            // the app sets itself up from its launcher once its agreement is accepted: open it that way first
            driver.start(intent);
            driver.tap("同意");
            for (int i = 0; i < 40 && !(driver.current instanceof com.fenrelor.syb.client.home.HomeActivity); i++) {
                AppDriver.runFor(250);
                driver.follow();
            }
            intent = new Intent().setClassName(AppDriver.context(), activity);
            for (String kv : System.getProperty("extras", "").split(",")) {
                if (kv.contains("=")) {
                    intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
                }
            }
        }
        driver.start(intent);
        AppDriver.hostLimits();
        AppDriver.runFor(1000);
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("tap " + tap + ": " + (driver.tap(tap) ? "done" : "not shown"));
                AppDriver.hostLimits();
                AppDriver.runFor(1000);
                driver.follow();
            }
        }
        System.out.println("screen: " + driver.current.getClass().getName());
        for (String text : driver.texts()) {
            System.out.println("  " + text);
        }
        String png = System.getProperty("png", "target/screen.png");
        driver.screenshot(png);
        System.out.println("picture: " + png);
    }
}
