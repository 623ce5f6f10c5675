/*
 * Resets the static state that tests inherit from earlier tests in the same JVM. clear nulls
 * singleton fields by reflection, and subscriptions uses it before running the app's subscription
 * setup. downloads reconnects FileDownloader's message flow and drops stale batches, and screens
 * removes old activities and views from the default event bus. A test calls the ones its own
 * checks depend on before it starts.
 */
package com.hy.sfacer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.cs.bd.subscribe.SubscribeManager;
import com.hy.sfacer.module.subscribe.SubscribeHelper;
import com.hy.sfacer.module.subscribe.SubscribeVideoManager;
import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * What a new process of the app starts with, for the tests that rest on it: Robolectric gives
 * each test a new application, but the static state of the app and its libraries stays in the JVM
 * from the tests before.
 */
public final class FreshStart {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private FreshStart() {
    }

    /** Empties the static singleton fields (class, field name, class, field name ...). */
    public static void clear(Object... classesAndFields) throws Exception {
        // Arguments come in pairs: clear(A.class, "sInstance") sets A.sInstance to null, and an
        // odd count throws on the missing name.
        for (int i = 0; i < classesAndFields.length; i += 2) {
            Field field = ((Class<?>) classesAndFields[i]).getDeclaredField((String) classesAndFields[i + 1]);
            field.setAccessible(true);
            // The null receiver works because the fields are static.
            field.set(null, null);
        }
    }

    /**
     * The subscription state of a new process: the app's and the subscribe SDK's singletons start
     * empty, then the app sets them up as its start does (billing tells what the user owns).
     */
    public static void subscriptions() throws Exception {
        // The singletons are emptied before init so that getInstance builds new ones against the
        // current application.
        clear(SubscribeHelper.class, "sInstance", SubscribeManager.class, "instance", SubscribeVideoManager.class, "sInstance");
        SubscribeHelper.getInstance().init(SFaceApplication.getInstance());
        // Idling the main looper runs what init posted, so the billing results are in place when
        // the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileDownloader's service runs in the app's process here (see HostApplication), and the
     * download messages of both sides pass one MessageSnapshotFlow: the client's gate takes it at
     * the first download in the JVM, and the service each later application starts takes it back,
     * so the messages no longer reach the listeners. The gate takes it again, as in a new process.
     * The message station hands messages to the main looper in batches: a batch an earlier test
     * left waiting lost its looper message with that test, and holds back every later message.
     */
    public static void downloads() throws Exception {
        // A new gate takes the flow back from the service.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Both queues are cleared so that a batch left by an earlier test no longer holds back new
        // messages.
        for (String name : new String[]{"waitingQueue", "disposingList"}) {
            Field field = FileDownloadMessageStation.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Collection<?>) field.get(FileDownloadMessageStation.getImpl())).clear();
        }
    }

    /**
     * Screens of earlier tests are never destroyed: they and their views stay on the app's event
     * bus and would take the ads that a test's own screens wait for. They leave it, as with their process.
     */
    public static void screens() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        // The keys are copied first because unregister changes the map during the loop.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            // Other subscribers, such as the app's singletons, stay registered.
            if (subscriber instanceof Activity || subscriber instanceof View) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }
}
