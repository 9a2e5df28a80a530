package com.fenrelor.syb.client.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.fenrelor.syb.AppDriver;
import com.fenrelor.syb.app.App;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import org.robolectric.RuntimeEnvironment;
import unnamed.LoginManager;
import unnamed.ResultCallback5;
import unnamed.ServiceLocator;

/** What the trade tests share: the server, the managers (as the agree button starts them), a login. */
public final class TradeTestSupport {
    private TradeTestSupport() {
    }

    private static java.util.Map<Class<?>, List<Object>> handlersBefore;
    private static java.util.Set<Integer> sourcesBefore;

    public static void init() throws Exception {
        AppDriver.server();
        // the JVM has no Android native libraries: Fresco's loader loads through System instead
        com.facebook.soloader.SoLoader.setInTestMode();
        App.initMainProcess();
        // the event handlers live in statics for the whole JVM: note them, so cleanup() can drop what the screens add
        handlersBefore = new java.util.HashMap<>();
        for (java.util.Map.Entry<Class<? extends com.fenrelor.syb.util.base.IEventHandler>, List<com.fenrelor.syb.util.base.IEventHandler>> e
                : com.fenrelor.syb.util.base.EventCenter.sHandlers.entrySet()) {
            handlersBefore.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        sourcesBefore = new java.util.HashSet<>(com.fenrelor.syb.util.base.EventCenter.sHandlerSources.keySet());
    }

    /**
     * After a test: the screens it opened are never destroyed here, so their event handlers (which
     * request again on a login event) are dropped, and the session ends, leaving the next test as it found the JVM.
     */
    public static void cleanup() {
        if (handlersBefore == null) {
            return;
        }
        for (java.util.Map.Entry<Class<? extends com.fenrelor.syb.util.base.IEventHandler>, List<com.fenrelor.syb.util.base.IEventHandler>> e
                : com.fenrelor.syb.util.base.EventCenter.sHandlers.entrySet()) {
            List<Object> keep = handlersBefore.getOrDefault(e.getKey(), new ArrayList<>());
            e.getValue().removeIf(h -> !keep.contains(h));
        }
        com.fenrelor.syb.util.base.EventCenter.sHandlerSources.keySet().retainAll(sourcesBefore);
        logout();
        handlersBefore = null;
    }

    /** Logs the server's test account in through LoginManager, as the login screen does. */
    public static void login() throws Exception {
        login("tester");
    }

    /** Logs this server user in (password 123456). */
    public static void login(String user) throws Exception {
        AtomicInteger code = new AtomicInteger(-1);
        ServiceLocator.get(unnamed.AccountApi.class).login(user, "123456", new ResultCallback5(null) {
            @Override
            public void onResult(int c, String msg, Object... objs) {
                code.set(c);
            }
        });
        for (int i = 0; i < 50 && code.get() == -1; i++) {
            AppDriver.runFor(100);
        }
        assertTrue("login: " + code.get(), code.get() == 0);
    }

    /** Ends the session kept from an earlier test (the managers live as long as the JVM). */
    public static void logout() {
        ((LoginManager) ServiceLocator.get(unnamed.AccountApi.class)).clearLoginState();
    }

    /** Runs a navigation call (NavigationUtil) and starts the activity it asked for. */
    public static Activity open(AppDriver d, Consumer<Context> nav) throws Exception {
        if (d.current == null) {
            // the screen the user stands on when the navigation runs
            d.current = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        }
        nav.accept(d.current);
        Intent next = next(d);
        assertNotNull("no screen started", next);
        return d.start(next);
    }

    /** The activity intent started last (by the current activity or the application), or null. */
    public static Intent next(AppDriver d) {
        Intent next = d.current == null ? null : shadowOf(d.current).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types into the first shown EditText (the dialog's first). */
    public static void type(AppDriver d, String text) {
        for (android.view.View root : d.roots()) {
            android.widget.EditText e = edit(root);
            if (e != null) {
                e.setText(text);
                return;
            }
        }
        throw new AssertionError("no input shown");
    }

    private static android.widget.EditText edit(android.view.View v) {
        if (v instanceof android.widget.EditText && v.isShown()) {
            return (android.widget.EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText found = edit(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast, or null. */
    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the shown view with this text without following what it starts (the caller checks that). */
    public static void click(AppDriver d, String text) {
        for (android.view.View root : d.roots()) {
            android.view.View v = find(root, text);
            if (v != null) {
                v.performClick();
                AppDriver.idle();
                return;
            }
        }
        throw new AssertionError("not shown: " + text + " in " + d.texts());
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the looper until the screen shows the text (answers come in asynchronously), scrolling the
     * shown lists through their rows as a person would.
     */
    public static boolean waitFor(AppDriver d, String text) throws Exception {
        for (int i = 0; i < 40; i++) {
            if (shows(d, text)) {
                return true;
            }
            List<android.support.v7.widget.RecyclerView> lists = new ArrayList<>();
            for (android.view.View root : d.roots()) {
                lists(root, lists);
            }
            for (android.support.v7.widget.RecyclerView rv : lists) {
                int n = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                for (int p = 0; p < n; p++) {
                    rv.scrollToPosition(p);
                    AppDriver.idle();
                    if (shows(d, text)) {
                        return true;
                    }
                }
                rv.scrollToPosition(0);
            }
            AppDriver.runFor(100);
        }
        return false;
    }

    private static boolean shows(AppDriver d, String text) {
        for (String t : d.texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void lists(android.view.View v, List<android.support.v7.widget.RecyclerView> out) {
        if (v instanceof android.support.v7.widget.RecyclerView && v.isShown()) {
            out.add((android.support.v7.widget.RecyclerView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                lists(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
