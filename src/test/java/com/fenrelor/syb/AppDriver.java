package com.fenrelor.syb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.ReplacementServer;

/**
 * The host's part of running the app under Robolectric, and no more: starts activities as Android would
 * (the manifest's Application is already up), follows the activities they start, taps views by their
 * text, and reads what the screen shows.
 */
public final class AppDriver {
    private static ReplacementServer server;
    public Activity current;

    /** Starts the replacement server once per JVM and points the app at it (the syb.server setting). */
    public static synchronized ReplacementServer server() throws IOException {
        if (server == null) {
            server = ReplacementServer.start(0, Paths.get("stubs"));
        }
        System.setProperty("syb.server", server.url());
        return server;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher's intent, as the home screen sends it. */
    public static Intent launcher() {
        Intent i = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        // the JVM has no Android native libraries: Fresco's loader loads through System instead
        com.facebook.soloader.SoLoader.setInTestMode();
        hostLimits();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return follow();
    }

    private static Object hostedPipeline;

    /**
     * The JVM has no Android native libraries. The platform's default uncaught-exception handler, to
     * which the app's CrashReportHandler hands on, prints here instead of ending the run; and Fresco
     * decodes on Java memory (its own nativeCodeDisabled option and Java memory chunks) over the app's configuration, each
     * time the app has set the pipeline up.
     */
    public static void hostLimits() {
        Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
        while (h instanceof unnamed.CrashReportHandler) {
            // Each App created wraps the handler before it: the chain's end is the one with no default.
            unnamed.CrashReportHandler c = (unnamed.CrashReportHandler) h;
            if (c.defaultHandler == null) {
                c.defaultHandler = (t, e) -> e.printStackTrace();
            }
            h = c.defaultHandler;
        }
        if (!Fresco.hasBeenInitialized() || ImagePipelineFactory.getInstance() == hostedPipeline) {
            return;
        }
        try {
            java.lang.reflect.Field f = ImagePipelineFactory.class.getDeclaredField("mConfig");
            f.setAccessible(true);
            ImagePipelineConfig app = (ImagePipelineConfig) f.get(ImagePipelineFactory.getInstance());
            ImagePipelineConfig.Builder host = ImagePipelineConfig.newBuilder(app.getContext())
                    .setMainDiskCacheConfig(app.getMainDiskCacheConfig())
                    .setSmallImageDiskCacheConfig(app.getSmallImageDiskCacheConfig())
                    .setDownsampleEnabled(app.isDownsampleEnabled())
                    .setBitmapsConfig(app.getBitmapConfig())
                    .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY);
            host.experiment().setNativeCodeDisabled(true);
            Fresco.initialize(app.getContext(), host.build());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        hostedPipeline = ImagePipelineFactory.getInstance();
    }

    /** Starts each activity that the current one started, until none is left. */
    public Activity follow() throws ClassNotFoundException {
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                return current;
            }
            start(next);
        }
        return current;
    }

    /**
     * Ends a test's exchanges with the server, as the end of the app's process would: the answers still on their way
     * are dropped, so that none comes in while the next test's app is being set up.
     */
    public static void dropAnswers() {
        if (com.fenrelor.syb.volley1.request.RequestManager.instance != null) {
            com.fenrelor.syb.volley1.request.RequestManager.instance.queue.cancelAll(request -> true);
        }
    }

    public static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Robolectric.flushForegroundThreadScheduler();
        }
    }

    /** Lets the main looper run for a while, so timers and answers from the server come in. */
    public static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper in 100 ms rounds until the condition holds (answers come in on other threads), at most ms; whether it holds. */
    public static boolean until(java.util.function.BooleanSupplier condition, long ms) throws InterruptedException {
        for (long i = 0; i < ms / 100 && !condition.getAsBoolean(); i++) {
            runFor(100);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the screen shows the text (answers from the server come in), at most ms. */
    public boolean waitForText(String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!texts().contains(text) && System.currentTimeMillis() < end) {
            runFor(100);
        }
        return texts().contains(text);
    }

    /** The roots a person sees: the current activity's window and the newest dialog showing on top of it. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0 && roots.isEmpty(); i--) {
            Dialog d = shown.get(i);
            Context owner = d.getContext();
            while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // a dialog of an activity behind the current one is hidden by it
            if (d.isShowing() && (owner == current || !(owner instanceof Activity) && d == ShadowDialog.getLatestDialog())) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        if (current != null) {
            roots.add(current.getWindow().getDecorView());
        }
        return roots;
    }

    /** Taps the first shown view whose text is the given word, as a finger would: a label that takes no
     *  taps passes it to the nearest parent that does (a tab's container, a row); false if there is none. */
    public boolean tap(String text) throws ClassNotFoundException {
        for (View root : roots()) {
            View v = find(root, text);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View && v != root) {
                    v = (View) v.getParent();
                }
                v.performClick();
                idle();
                follow();
                return true;
            }
        }
        return false;
    }

    /** Touches the view's centre as a finger does: a press and a lift dispatched to its window's root view. */
    public void touch(View v) throws ClassNotFoundException {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f, 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
        follow();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows, top window first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the top window into a PNG file, as it shows after half a second of frames. */
    public void screenshot(String path) throws IOException {
        View root = roots().get(0);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // a phone draws all along: a fade (a picture's fade-in) starts at the frame that first draws it and runs as the clock moves
        for (int i = 0; i < 5; i++) {
            root.draw(new Canvas(b));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            b.eraseColor(0);
        }
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
