/*
 * Starts the app's services once per process and gives the rest of the code static access to the
 * application context, a main-thread Handler, greenrobot's default EventBus and the activity
 * resumed last. attachBaseContext and onCreate both set the static instance. onCreate then
 * registers the ScreenTracker callbacks and starts the libraries, managers, home-key receiver,
 * periodic sync, version check and the two AB test requests in a fixed order. Only ScreenTracker
 * writes resumedActivity, and getResumedActivity reads it; the posting helpers share one Handler
 * bound to the main Looper.
 */
package com.hy.sfacer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.hy.sfacer.common.abtest.AdAbTestRequest;
import com.hy.sfacer.common.abtest.ScoreAbTestRequest;
import com.hy.sfacer.common.init.AlarmScheduler;
import com.hy.sfacer.common.init.NetworkMonitorManager;
import com.hy.sfacer.common.init.SdkInitializer;
import com.hy.sfacer.common.state.AppStateManager;
import com.hy.sfacer.common.upgrade.UpgradeManager;
import com.hy.sfacer.debug.DebugConfig;
import com.hy.sfacer.module.ads.AdManager;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.module.subscribe.SubscribeVideoManager;
import com.hy.sfacer.receiver.HomeKeyReceiver;
import com.hy.sfacer.utils.AppConstants;

import com.liulishuo.filedownloader.FileDownloader;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * The application: holds the instance that the rest of the code reaches statically, the main-thread
 * handler, the app's event bus (greenrobot's default bus) and the screen resumed last.
 */
public class SFaceApplication extends Application {

    /**
     * Set as early as attachBaseContext, so the static getters also work for code that runs before
     * onCreate, such as content providers. Before that they return null, and getAppContext must
     * not be called.
     */
    private static SFaceApplication instance;
    /**
     * Bound to the main Looper when the class loads, so runnables posted from any thread run on
     * the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so that keeping the last screen never holds a finished Activity in memory. It
     * starts empty, so getResumedActivity returns null until the first onActivityResumed.
     */
    private static WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered here, before any activity is created, so ScreenTracker sees every screen's
        // resume.
        registerActivityLifecycleCallbacks(new ScreenTracker());
        AppStateManager.refreshState(this);
        // FileDownloader needs this setup with a context before any download is started through
        // it.
        FileDownloader.setup(this);
        NetworkMonitorManager.getInstance(this);
        SdkInitializer.init(this);
        SubscribeHelper.getInstance().init(this);
        SubscribeVideoManager.getInstance().register();
        AdManager.getInstance().init(this);
        // Registered on the application, so it stays for the whole process.
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the home or recents key closes system
        // dialogs.
        registerReceiver(new HomeKeyReceiver(), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        AlarmScheduler.getInstance().startPeriodicSync();
        UpgradeManager.getInstance().requestVersion();
        new ScoreAbTestRequest(this).requestAbTest();
        new AdAbTestRequest(this).requestAbTest();
    }

    /**
     * The screen resumed last: the one the user acts in, whose window can show a dialog.
     */
    public static Activity getResumedActivity() {
        return resumedActivity.get();
    }

    public static SFaceApplication getInstance() {
        return instance;
    }

    public static Application getApp() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public static void postEvent(Object event) {
        getEventBus().post(event);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Unlike post, this runs the runnable at once when already on the main thread, before the
     * caller returns. From any other thread it is queued like post.
     */
    public static void postToMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static boolean isFirstOpen() {
        return AppStateManager.isFirstRun(instance);
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebug;
    }

    public static String getChannel() {
        return AppConstants.getChannel();
    }

    private static final class ScreenTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Clearing on pause only when the screen is finishing stops a closing screen from
            // being handed out for a dialog before the next one resumes. A screen that is merely
            // covered stays the target.
            if (activity.isFinishing() && resumedActivity.get() == activity) {
                resumedActivity = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Covers screens destroyed without a finishing pause, e.g. on a configuration change.
            // It clears only if the destroyed screen is still the one held, so a newer resumed
            // screen is kept.
            if (resumedActivity.get() == activity) {
                resumedActivity = new WeakReference<>(null);
            }
        }
    }
}
