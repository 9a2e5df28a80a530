/*
 * Checks the push-message handlers and the connectivity broadcast under Robolectric, after
 * AppDriver.server() and App.initMainProcess have set up the main process. message builds the
 * UMessage JSON that the handlers read. Each test makes a handler call or sends a broadcast and
 * then reads back Robolectric shadow state: posted notifications, started activities (drained by
 * startedActivities and reduced to class names by names), or network flags collected through
 * EventCenter. Notification and broadcast checks run only after AppDriver.idle().
 */
package com.fenrelor.syb.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.manager.event.INetworkEvent;
import com.fenrelor.syb.util.base.EventCenter;
import com.umeng.message.entity.UMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import unnamed.PushHelper;
import unnamed.PushMessageHandler;
import unnamed.UmengClickHandler;

/** Push messages as the Umeng SDK hands them over, and the connectivity broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PushAndNetworkTest {
    /**
     * Set fresh for each test in setUp, after the main process is initialised.
     */
    Application app;

    /**
     * SoLoader is put in test mode before App.initMainProcess runs, and the application is read
     * last.
     */
    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Runs after every test so that answers set up for one test do not reach the next.
     */
    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    /**
     * A null url leaves out the "extra" object entirely, while a blank url such as " " still
     * produces an extra.url that the click handler must reject.
     */
    static UMessage message(String url) throws Exception {
        JSONObject body = new JSONObject().put("title", "新游上线").put("text", "快来试玩").put("ticker", "新游上线")
                .put("after_open", "go_url");
        // display_type "notification" and body.after_open "go_url" are what the handlers receive;
        // title and text are the strings the first test expects in the notification extras.
        JSONObject json = new JSONObject().put("msg_id", "m1").put("display_type", "notification").put("body", body);
        if (url != null) {
            json.put("extra", new JSONObject().put("url", url));
        }
        return new UMessage(json);
    }

    /** A push message becomes a notification on the push channel. */
    @Test
    public void pushMessageShowsANotification() throws Exception {
        // Both handlers are built around the same PushHelper instance for the application.
        PushMessageHandler handler = new PushMessageHandler(PushHelper.getInstance(app));
        Notification n = handler.getNotification(app, message(null));
        // The channel id, title and text come straight from the handler's Notification, before
        // anything is posted.
        assertEquals("PUSH_NOTIFY_ID", n.getChannelId());
        assertEquals("新游上线", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("快来试玩", n.extras.getString(Notification.EXTRA_TEXT));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel already exists here even though the test never creates it, so building the
        // notification is what registers it, with low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("PUSH_NOTIFY_ID").getImportance());
        // A second message goes through the full delivery path, which posts it; after idling, the
        // manager holds exactly one notification.
        handler.dealWithNotificationMessage(app, message(null));
        AppDriver.idle();
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
    }

    /**
     * Empties the shadow's queue of started activities, stopping at the first null, so each call
     * returns only what was started since the previous drain.
     */
    static List<Intent> startedActivities() {
        List<Intent> out = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.add(i);
        }
        return out;
    }

    /**
     * Compares intents by target class name, which requires each intent to carry an explicit
     * component.
     */
    static List<String> names(List<Intent> intents) {
        List<String> out = new ArrayList<>();
        for (Intent i : intents) {
            out.add(i.getComponent().getClassName());
        }
        return out;
    }

    /** Tapping it opens its in-app link through the router, over the home screen; a web link opens the web page. */
    @Test
    public void tapOpensTheTargetThroughTheRouter() throws Exception {
        UmengClickHandler click = new UmengClickHandler(PushHelper.getInstance(app));
        // The in-app link is routed to the game detail screen with id 1 taken from the last path
        // segment, and the home screen is started after it, in that order.
        click.openUrl(app, message("tzsybm://navigation/game_detail/1"));
        List<Intent> started = startedActivities();
        assertEquals(List.of("com.fenrelor.syb.client.game.detail.GameDetailActivity", "com.fenrelor.syb.client.home.HomeActivity"),
                names(started));
        assertEquals(1, started.get(0).getIntExtra("extra_game_id", 0));

        // A web link given to the custom action goes to the web-view screen with the full link in
        // the "url" extra, again followed by the home screen.
        click.dealWithCustomAction(app, message("https://www.example.com/act"));
        started = startedActivities();
        assertEquals(List.of("com.fenrelor.syb.client.web.RAWebViewActivity", "com.fenrelor.syb.client.home.HomeActivity"), names(started));
        assertEquals("https://www.example.com/act", started.get(0).getStringExtra("url"));

        // A blank link starts nothing; the earlier drains ensure that the empty list reflects only
        // this call.
        click.openUrl(app, message(" "));
        assertTrue(startedActivities().isEmpty());
    }

    /** A change of network reaches the receiver, and the screens listening hear the new state. */
    @Test
    public void networkChangeReachesTheListeners() throws Exception {
        final List<Integer> states = new ArrayList<>();
        // The anonymous handler records every flag delivered to INetworkEvent listeners, in
        // arrival order.
        EventCenter.addHandler(INetworkEvent.class, new INetworkEvent() {
            @Override
            public void onNetworkStateChanged(int networkFlag) {
                states.add(networkFlag);
            }
        });
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the broadcast makes the listeners receive flag 1.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();
        // Wi-Fi, available and connected, is what produces the second flag, 4.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.idle();
        // Exactly two flags are expected, one for each broadcast, so the receiver must not report
        // anything twice.
        assertEquals(List.of(1, 4), states);
    }
}
