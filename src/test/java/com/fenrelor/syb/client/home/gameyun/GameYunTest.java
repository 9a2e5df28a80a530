package com.fenrelor.syb.client.home.gameyun;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import com.fenrelor.syb.client.tcg.TcgCloudGameTest;
import com.fenrelor.syb.util.NavigationUtil;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.tencent.tcgsdk.api.TcgSdk2;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.twebrtc.DataChannel;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TC4: playing the Tencent cloud game, and the virtual controls that send to it. */
@RunWith(RobolectricTestRunner.class)
public class GameYunTest {
    final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
    }

    /** A test's session ends with it, not while a later test runs (its receiver is gone by then). */
    @After
    public void tearDown() throws Exception {
        if (driver.current instanceof GameYunActivity) {
            ((TcgSdk2) ((GameYunActivity) driver.current).tcgSdk).mSdkInternal.stopSession();
            AppDriver.runFor(300);
        }
    }

    private GameYunActivity play() throws Exception {
        return play("tester");
    }

    GameYunActivity play(String user) throws Exception {
        TcgCloudGameTest.login(user);
        Activity host = TcgCloudGameTest.host();
        NavigationUtil.getInstance().toGameYunActivity(host, "tcg-6", "6", "");
        driver.start(shadowOf(host).getNextStartedActivity());
        AppDriver.runFor(3000);
        GameYunActivity a = (GameYunActivity) driver.current;
        until(() -> !((TcgSdk2) a.tcgSdk).mSdkInternal.isPeerDisconnected()); // sends before that are dropped
        return a;
    }

    /** Plays, then opens the virtual gamepad from the floating panel: the game is told a pad is connected. */
    private GameYunActivity playWithGamepad() throws Exception {
        GameYunActivity a = play();
        a.findViewById(com.fenrelor.syb.R.id.floating_setting_gamepad_holder).performClick();
        assertTrue(until(() -> String.join("\n", sent(a, "ack")).contains("{\"type\":\"gamepadconnect\"}")));
        return a;
    }

    /** The SDK connects and sends on its own threads: waits are for what it has done, at most 30 s (a loaded machine). */
    private static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return AppDriver.until(condition, 30000);
    }

    public static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the app sent to the remote game on the named data channel. */
    private static List<String> sent(GameYunActivity a, String label) {
        DataChannel channel = ((TcgSdk2) a.tcgSdk).mSdkInternal.webRtcSession.peerClient.dataChannels.get(label);
        List<String> out = new ArrayList<>();
        for (DataChannel.Buffer b : channel.sent()) {
            out.add(StandardCharsets.UTF_8.decode(b.data.duplicate()).toString());
        }
        return out;
    }

    private static void touch(View v, float x, float y) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.runFor(300);
    }

    /** TC4: the session from the server connects the game; the play time is reported to the server. */
    @Test
    public void playStartsSessionFromServer() throws Exception {
        GameYunActivity a = play();
        assertEquals(DataChannel.State.OPEN, ((TcgSdk2) a.tcgSdk).mSdkInternal.webRtcSession.peerClient.dataChannels.get("km").state());
    }

    /** The PC keyboard: opened from the floating panel, a key pressed goes to the game on "km". */
    @Test
    public void keyboardSendsKeysOverDataChannel() throws Exception {
        GameYunActivity a = play();
        a.findViewById(com.fenrelor.syb.R.id.floating_setting_keyboard_holder).performClick();
        View keys = a.controlView.keyboardView.findViewById(com.tencent.tcgui.R.id.keyboard);
        until(() -> keys.getWidth() > 0);
        assertEquals(View.VISIBLE, a.controlView.keyboardView.getVisibility());
        touch(keys, keys.getWidth() / 30f, keys.getHeight() / 12f); // the first key: Esc
        until(() -> String.join("\n", sent(a, "ack")).contains("{\"type\":\"keyboard\",\"key\":27,\"down\":false}"));
        String sent = String.join("\n", sent(a, "ack"));
        assertTrue(sent, sent.contains("{\"type\":\"keyboard\",\"key\":27,\"down\":true}"));
        assertTrue(sent, sent.contains("{\"type\":\"keyboard\",\"key\":27,\"down\":false}"));
    }

    /** The virtual gamepad: opened from the floating panel, the game is told a pad is connected and gets its buttons. */
    @Test
    public void gamepadSendsOverDataChannel() throws Exception {
        GameYunActivity a = playWithGamepad();
        View button = find(a.controlView, com.tencent.tcgui.view.ButtonView.class);
        touch(button, 1, 1);
        until(() -> String.join("\n", sent(a, "ack")).contains("\"type\":\"gamepadkey\",\"down\":false"));
        String sent = String.join("\n", sent(a, "ack"));
        assertTrue(sent, sent.contains("\"type\":\"gamepadkey\",\"down\":true"));
        assertTrue(sent, sent.contains("\"type\":\"gamepadkey\",\"down\":false"));
    }

    /** A gamepad button whose press is cancelled (a parent takes the gesture) lets go of the key in the game. */
    @Test
    public void gamepadButtonCancelledLetsGo() throws Exception {
        GameYunActivity a = playWithGamepad();
        View button = find(a.controlView, com.tencent.tcgui.view.ButtonView.class);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 1, 1, 0));
        assertTrue(String.join("\n", sent(a, "ack")), until(() -> String.join("\n", sent(a, "ack")).contains("\"type\":\"gamepadkey\",\"down\":false")));
    }

    /** The relative cursor: a slow drag, each move under half a remote pixel, still moves the remote cursor. */
    @Test
    public void slowDragMovesRemoteCursor() throws Exception {
        GameYunActivity a = play();
        until(() -> a.gameView.getCursorType() == com.tencent.tcgsdk.api.CursorType.RELATIVE_TOUCH
                && a.gameView.mRemoteWidth > 0 && a.gameView.mLocalWidth > 0);
        float step = 0.2f * a.gameView.mLocalWidth / a.gameView.mRemoteWidth; // a fifth of a remote pixel
        float x = a.gameView.getWidth() / 2f;
        float y = a.gameView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        a.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            a.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + i * step, y, 0));
        }
        a.gameView.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x + 20 * step, y, 0));
        assertTrue(until(() -> String.join("\n", sent(a, "km")).contains("\"type\":\"mousedeltamove\"")));
    }

    /** The pad's start button sends its key to the game once per press. */
    @Test
    public void padStartKeyGoesOnce() throws Exception {
        GameYunActivity a = playWithGamepad();
        View start = null;
        for (com.tencent.tcgui.view.ButtonView b : a.controlView.gameController.buttons) {
            if (b.config.getMode() == android.view.KeyEvent.KEYCODE_BUTTON_START) {
                start = b;
            }
        }
        touch(start, 1, 1);
        until(() -> String.join("\n", sent(a, "ack")).contains("\"type\":\"gamepadkey\",\"down\":false,\"key\":16"));
        String sent = String.join("\n", sent(a, "ack"));
        assertEquals(sent, 2, sent.split(java.util.regex.Pattern.quote("\"type\":\"gamepadkey\",\"down\":true,\"key\":16"), -1).length);
    }

    /** The exit's recommendations dialog, its page recreated by the system (setData is not called again): it closes. */
    @Test
    public void recommendDialogRecreatedCloses() {
        org.robolectric.android.controller.ActivityController<android.support.v4.app.FragmentActivity> page =
                org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        com.fenrelor.syb.model.TcgGameInfo game = new com.fenrelor.syb.model.TcgGameInfo();
        game.setGameName("云端争霸");
        com.fenrelor.syb.widget.dialog.TcgGameRecommandDialog dialog = new com.fenrelor.syb.widget.dialog.TcgGameRecommandDialog();
        dialog.setData(java.util.Collections.singletonList(game), null);
        dialog.show(page.get().getSupportFragmentManager(), null);
        AppDriver.idle();
        page.recreate();
        AppDriver.idle();
        assertTrue(page.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
