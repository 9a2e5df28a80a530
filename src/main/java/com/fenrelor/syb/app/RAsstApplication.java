/*
 * Sets up the app at startup: attachBaseContext installs MultiDex, then onCreate stores the
 * context statically and finds the entry for the current process among the running ones. The
 * process named after the package gets a Sla configuration set to Verbose and tagged "main", then
 * the whole chain of initialisers in order, ending with theme, image pipeline and push. The
 * ":pushservice" process only gets a configuration tagged "push", and any other process is left
 * uninitialised.
 */
package com.fenrelor.syb.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.fenrelor.syb.util.NotifyHelper;
import com.fenrelor.syb.volley1.request.RequestManager;

import java.util.List;

import unnamed.Ama;
import unnamed.LD;
import unnamed.QD;
import unnamed.RD;
import unnamed.Rma;
import unnamed.Ska;
import unnamed.Sla;
import unnamed.Vma;
import unnamed.Vo;
import unnamed.Wma;
import unnamed.aE;
import unnamed.bla;
import unnamed.in;
import unnamed.nka;
import unnamed.ss;
import unnamed.wma;
import unnamed.zga;
import unnamed.zma;

/**
 * Application of this APP
 */
public class RAsstApplication extends Application {
    public static final String TAG = "RAsstApplication";

    /**
     * Set in onCreate, so it is null until the Application has been created; being static, it is
     * shared by every class in the process.
     */
    public static Context sContext;

    /**
     * 1024 * 1024 bytes, used to express the image cache sizes below.
     */
    public static final int MB = 1048576;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded by everything onCreate initialises.
        MultiDex.install(this);
    }

    @Override
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callback) {
        super.registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate: ");
        sContext = this;
        initByProcess();
    }

    private void initByProcess() {
        final List<ActivityManager.RunningAppProcessInfo> runningProcessesList = bla.a(this);
        // Each process runs its own Application instance, so the own pid is matched against the
        // running-process list to learn which process this is; if no entry matches, nothing is
        // initialised.
        final int pid = android.os.Process.myPid();
        for (final ActivityManager.RunningAppProcessInfo info : runningProcessesList) {
            if (pid == info.pid) {
                if (info.processName.equals(getPackageName())) {
                    Sla.a sConfig = new Sla.a();
                    sConfig.g = Sla.c.Verbose;
                    sConfig.a = "main";
                    Sla.a(this, sConfig);
                    Sla.c(TAG, "initMainProcess. [version : " + Rma.c(this).a(this) + "][version-code" + Rma.d(this) + "]");
                    initMainProcess();
                } else if (info.processName.equals(getPackageName() + ":pushservice")) {
                    Sla.a sConfig = new Sla.a();
                    sConfig.g = Sla.c.Verbose;
                    sConfig.a = "push";
                    Sla.a(this, sConfig);
                    Sla.c(TAG, "initPushProcess. [version : " + Rma.c(this).a(this) + "][version-code" + Rma.d(this) + "]");
                }
                // only the entry of the current process is relevant
                break;
            }
        }
    }

    private void initMainProcess() {
        Ama.a(this);
        zma.a(this);
        //java-crash信息捕获
        Thread.setDefaultUncaughtExceptionHandler(new LD(this, Thread.getDefaultUncaughtExceptionHandler()));
        Sla.c(TAG, "GameAsstApplication onCreate");
        Vma.a(this);
        Vma.a(Wma.a);
        wma.a(this);
        aE.d(getApplicationContext());
        NotifyHelper.prepare(this);//初始化通知栏通知管理
        zga.a(this);
        RequestManager.getInstance(this);

        initTheme();//主题初始化
        initFresco();//fresco
        initPush();//推送消息
    }

    private void initFresco() {
        Sla.a(TAG, "initFresco");
        in.a mainBuilder = in.a(this);
        // The L suffix makes each product a long, e.g. 300L * MB = 314,572,800 bytes; the
        // small_image configuration below uses larger limits (500/300/100 MB) than main_image
        // (300/150/50 MB).
        mainBuilder.a(300L * MB);
        mainBuilder.b(150L * MB);
        mainBuilder.c(50L * MB);
        mainBuilder.a("main_image");
        mainBuilder.a(new QD(this));
        in mainConfig = mainBuilder.a();
        in.a smallBuilder = in.a(this);
        smallBuilder.a(500L * MB);
        smallBuilder.b(300L * MB);
        smallBuilder.c(100L * MB);
        smallBuilder.a("small_image");
        smallBuilder.a(new RD(this));
        in smallConfig = smallBuilder.a();
        ss.a pipelineBuilder = ss.b(this);
        pipelineBuilder.a(mainConfig);
        pipelineBuilder.b(smallConfig);
        pipelineBuilder.a(true);
        // RGB_565 stores 2 bytes per pixel with no alpha channel, half of ARGB_8888.
        pipelineBuilder.a(Bitmap.Config.RGB_565);
        Vo.a(this, pipelineBuilder.a());
    }

    private void initPush() {
        Ska.a().c(this);
    }

    private void initTheme() {
        // zga.a(Class) returns an object of the given type, as it also does for hja in
        // TinkerResultService; initSkin is then called on it with this application.
        zga.a(nka.class)
                .initSkin(this);
    }
}
