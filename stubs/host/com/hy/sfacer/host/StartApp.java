package com.hy.sfacer.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hy.sfacer.stub.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The start in the host: Robolectric stands in for the device. It starts the stand-in server, boots the
 * application named in the manifest (as HostApplication), launches the manifest's launcher activity and prints the texts
 * that the screen shows. Run with `mvn -q test-compile exec:exec@start`.
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        private static StubServer server;

        /** Inside the host's sandbox, before the application boots, so its start-up requests reach it. */
        @BeforeClass
        public static void startServer() throws Exception {
            server = new StubServer().start();
        }

        @AfterClass
        public static void stopServer() throws Exception {
            server.stop();
        }

        @Test
        public void launch() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
            String name = launchers.get(0).activityInfo.name;
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Application: " + context.getClass().getName());
            System.out.println("Launcher: " + name + " (" + activity.getTitle() + ")");
            print(activity.getWindow().getDecorView(), "  ");
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent);
                }
            }
        }
    }
}
