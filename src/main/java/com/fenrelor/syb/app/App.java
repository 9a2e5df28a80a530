/*
 * Application subclass that sets up process-wide state: onCreate stores the singleton, installs a
 * crash handler and runs early helpers, then registers an activity tracker over the shared
 * activity stack. The static accessors and stack readers depend on onCreate having set instance
 * first. initMainProcess is a separate, heavier sequence covering storage, screen, services,
 * networking, Fresco, skin and SDK setup, and onCreate does not run it.
 */
package com.fenrelor.syb.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.bun.miitmdid.core.JLibrary;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.Stack;

import unnamed.ActivityLifecycleTracker;
import unnamed.Analytics;
import unnamed.ChannelReaderUtil;
import unnamed.CrashReportHandler;
import unnamed.DefaultConfig;
import unnamed.DiskCacheHelper;
import unnamed.Logger2;
import unnamed.MainImageEventListener;
import unnamed.ResourceUtil;
import unnamed.ScreenConfig;
import unnamed.SkinManager;
import unnamed.SmallImageEventListener;
import unnamed.SdkInitializer;
import unnamed.ServiceLocator;
import unnamed.StorageInitializer;

public class App extends Application {

    public static App instance;
    /**
     * Shared static record of activities. The tracker created in registerActivityTracker receives
     * this same instance, and App itself only reads it, treating the last element as the top.
     */
    public static final Stack<Activity> activityStack = new Stack<>();
    public static ActivityLifecycleTracker activityTracker;

    public static App getInstance(){
        return instance;
    }

    public static App getAppContext() {
        return instance;
    }

    /**
     * Needs instance to be set already, because it calls getInstance(); onCreate therefore calls
     * it last.
     */
    public static void registerActivityTracker(){
        activityTracker = new ActivityLifecycleTracker(activityStack);
        getInstance().registerActivityLifecycleCallbacks(activityTracker);
    }

    /**
     * Builds two separate disk caches and hands them to Fresco. Every builder takes the
     * application as context, so this must run after instance is assigned.
     */
    public static void initFresco() {

        Logger2.info("App", "initFresco");
        // 首页的大图片使用该缓存配置
        DiskCacheConfig mainImageDiskCacheConfig = DiskCacheConfig.newBuilder(getInstance())
                .setMaxCacheSize(300L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(150L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(50L * 1024 * 1024)
                .setBaseDirectoryName("main_image")
                .setCacheEventListener(new MainImageEventListener())
                .build();

        // 其他的小图片使用该缓存配置
        DiskCacheConfig smallImageDiskCacheConfig = DiskCacheConfig.newBuilder(getInstance())
                .setMaxCacheSize(500L * 1024 * 1024)
                .setMaxCacheSizeOnLowDiskSpace(300L * 1024 * 1024)
                .setMaxCacheSizeOnVeryLowDiskSpace(100L * 1024 * 1024)
                .setBaseDirectoryName("small_image")
                .setCacheEventListener(new SmallImageEventListener())
                .build();

        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, halving decoded
        // bitmap memory at the cost of transparency.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getInstance())
                .setMainDiskCacheConfig(mainImageDiskCacheConfig)
                .setSmallImageDiskCacheConfig(smallImageDiskCacheConfig)
                .setDownsampleEnabled(true)// 图片压缩（解码时压缩）
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .build();

        Fresco.initialize(getInstance(), config);
    }

    public static void initMainProcess() {
        Logger2.debug("App", "initMainProcess");
        // The first exception skips every later step and is rethrown.
        try {
            StorageInitializer.init(getInstance());
            ScreenConfig.init(getInstance());
            ChannelReaderUtil.init(getInstance());
            ServiceLocator.manage(getInstance());
            RequestManager.getInstance(getInstance());

            initFresco();
            // initSkin2 looks up SkinManager through ServiceLocator, so it stays after the
            // ServiceLocator.manage call above.
            initSkin2();

            JLibrary.InitEntry(getInstance());
            SdkInitializer.init(getInstance());
        } catch (Exception e) {
            // Wrapping in RuntimeException lets checked exceptions leave this method without a
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    public static void initSkin2() {
        ServiceLocator.get(SkinManager.class).initSkin(getInstance());
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded by the time anything else runs.
        MultiDex.install(this);
    }

    public Activity getTopActivity()
    {
        // Returns null on an empty stack rather than throwing.
        return activityStack.size() == 0 ? null: activityStack.lastElement();
    }

    public Activity getCurActivity() {
        return getTopActivity();
    }

    public Activity getBottomActivity(){
        // Precondition: at least one activity must be on the stack, since firstElement throws
        // NoSuchElementException when it is empty.
        return activityStack.firstElement();
    }

    public boolean isInForeground(){
        // Until registerActivityTracker has run, the tracker is null and the app is reported as
        // being in the foreground.
        return activityTracker != null ? activityTracker.isForeground() : true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because every later step, including registerActivityTracker, reaches the
        // application through getInstance().
        instance = this;
        Analytics.initUmeng(this);
        // The new handler is given whatever default handler was installed before, so that earlier
        // handler stays reachable from it.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashReportHandler(getInstance(), Thread.getDefaultUncaughtExceptionHandler()));
        ScreenConfig.setEnabled(DefaultConfig.enabled);
        ResourceUtil.init(getInstance());
        DiskCacheHelper.initReservoir(getInstance());
        NotifyHelper.prepare(getInstance());
        registerActivityTracker();
    }
}
